/**
 * The build number, shown after the version on the about screen.
 */
public class BuildInfo {
    public static String getBuild() {
        return "1";
    }
}
