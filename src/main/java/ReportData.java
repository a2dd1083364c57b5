/**
 * Query result carrying a text, such as the platform name.
 */
public class ReportData {
    public String text = "";
}
