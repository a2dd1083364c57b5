import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;
import javax.microedition.lcdui.Image;

/**
 * The theme's texts and views by id, from the resource /theme.txt, whose lines read
 * "text ID WORDS" and "view ID WIDTH HEIGHT". The art is not shipped: each view is a blank
 * placeholder image of its size, fully transparent.
 */
public class ThemeRegistry {
    private static ThemeRegistry instance = null;
    private final Hashtable texts = new Hashtable();
    private final Hashtable views = new Hashtable();

    public static ThemeRegistry getInstance() {
        if (instance == null) {
            instance = new ThemeRegistry();
        }
        return instance;
    }

    private ThemeRegistry() {
        Vector lines = readLines("/theme.txt");
        for (int i = 0; i < lines.size(); i++) {
            String[] f = fields((String) lines.elementAt(i), 3);
            Integer id = new Integer(Integer.parseInt(f[1]));
            if (f[0].equals("text")) {
                texts.put(id, f[2]);
            }
            else if (f[0].equals("view")) {
                String[] size = fields(f[2], 2);
                int width = Integer.parseInt(size[0]);
                int height = Integer.parseInt(size[1]);
                views.put(id, new CardImage(Image.createRGBImage(new int[width * height], width, height, true)));
            }
        }
    }

    /**
     * A new Point of the text each call, so callers may append to it; null for an unknown id.
     */
    public Point getText(int id) {
        String text = (String) texts.get(new Integer(id));
        return text != null ? new Point(text) : null;
    }

    /**
     * The view's image; null for an unknown id.
     */
    public CardImage getView(int id) {
        return (CardImage) views.get(new Integer(id));
    }

    /**
     * The resource's lines, trimmed, without empty lines and '#' comments.
     */
    static Vector readLines(String resource) {
        Vector lines = new Vector();
        try {
            InputStream in = ThemeRegistry.class.getResourceAsStream(resource);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[512];
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                bytes.write(buffer, 0, n);
            }
            in.close();
            String all = new String(bytes.toByteArray(), "UTF-8");
            for (int start = 0; start < all.length(); ) {
                int end = all.indexOf('\n', start);
                end = end < 0 ? all.length() : end;
                String line = all.substring(start, end).trim();
                if (line.length() > 0 && line.charAt(0) != '#') {
                    lines.addElement(line);
                }
                start = end + 1;
            }
        }
        catch (IOException e) {
        }
        return lines;
    }

    /**
     * The line's first count - 1 words, then the rest of it; missing fields are empty.
     */
    static String[] fields(String line, int count) {
        String[] out = new String[count];
        for (int i = 0; i < count - 1; i++) {
            int space = line.indexOf(' ');
            out[i] = space < 0 ? line : line.substring(0, space);
            line = space < 0 ? "" : line.substring(space + 1).trim();
        }
        out[count - 1] = line;
        return out;
    }
}
