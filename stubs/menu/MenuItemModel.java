// Stands in for AndroidX appcompat's MenuItemImpl under the name the code uses; nothing of it is
// read here.
package menu;

public class MenuItemModel {
}
