// Stands in for the settings object the merged profile.CallbackAdapter keeps for most kinds; it
// holds nothing read here.
package progress;

public class ProgressConfig {
}
