// Stands in for AndroidX profileinstaller's DexProfileData (one dex file's profile) under the name
// the code uses; nothing here reads profiles, so it holds nothing.
package app.profile;

public final class ProfileOperation {
}
