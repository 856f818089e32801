/*
 * Pins aapt resource ids by writing public.xml. shipped() walks the res tree and collects each
 * type/name key the resources define. main() first keeps every public line already in the output
 * file. It then walks the R$type.java tables and gives each shipped key not yet placed the 0x7f id
 * named there, so a type keeps the first type byte it gets, no two types share a byte and no id is
 * given twice. shipped() must run before the output step, because it fills the static shippedName
 * map that the writer reads names from.
 */
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Writes values/public.xml for aapt: each resource that src/main/res ships and that one of the first
 * commit's R$type.java tables names keeps the number given there. Where tables disagree (one module's
 * build gave a type another byte), the first table read in path order that fits wins; 0 and small
 * indexes (styleable) are no numbers. Usage: java PublicIds.java SRC_JAVA RES OUT_PUBLIC_XML
 */
public class PublicIds {
    public static void main(String[] a) throws IOException {
        Path src = Paths.get(a[0]), res = Paths.get(a[1]), out = Paths.get(a[2]);
        Set<String> shipped = shipped(res);
        // typeByte maps each type to its middle byte and used holds the ids already taken. chosen
        // is a TreeMap, so the output is sorted by type/name key.
        Map<String, Integer> typeByte = new HashMap<>();
        Map<String, Integer> chosen = new TreeMap<>();
        Set<Integer> used = new HashSet<>();
        // numbers that the code itself names stand in the committed public.xml: kept first
        List<String> given = new ArrayList<>();
        // A null in chosen marks a key the old file already pins: the table pass skips it through
        // containsKey and the writer skips it, since its line is replayed from given. For type id,
        // the item declaration goes ahead of the public line. A later line of the same type
        // overwrites that type's byte.
        Matcher g = Pattern.compile("<public type=\"(\\w+)\" name=\"([\\w.]+)\" id=\"0x([0-9a-fA-F]+)\"\\s*/>")
                .matcher(Files.exists(out) ? Files.readString(out) : "");
        while (g.find()) {
            int id = (int) Long.parseLong(g.group(3), 16);
            if (g.group(1).equals("id")) given.add(String.format("    <item type=\"id\" name=\"%s\" />", g.group(2)));
            given.add(g.group(0));
            typeByte.put(g.group(1), (id >>> 16) & 0xff);
            used.add(id);
            chosen.put(g.group(1) + "/" + g.group(2).replace('.', '_'), null);
        }
        Pattern p = Pattern.compile("static final int (\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");
        List<Path> tables;
        try (Stream<Path> s = Files.walk(src)) {
            // Sorting makes which table wins depend only on the paths, not on the order in which
            // the file system walk returns them.
            tables = s.filter(f -> f.getFileName().toString().matches("R\\$\\w+\\.java")).sorted().collect(Collectors.toList());
        }
        for (Path f : tables) {
            String type = f.getFileName().toString().replaceAll("R\\$(\\w+)\\.java", "$1");
            // styleables are indexes; aapt 1 wants attr as the first type (0x01), so attrs keep aapt's numbers
            if (type.equals("styleable") || type.equals("attr")) continue;
            Matcher m = p.matcher(Files.readString(f));
            while (m.find()) {
                String name = m.group(1), v = m.group(2);
                long n = v.startsWith("0x") ? Long.parseLong(v.substring(2), 16) : Long.parseLong(v);
                // Only application ids pass: 0x7f040012 has top byte 0x7f and type byte 0x04. Zero
                // values and ids with any other top byte are dropped.
                if ((n >>> 24) != 0x7f) continue;
                int id = (int) n, tb = (id >>> 16) & 0xff;
                String key = type + "/" + name;
                if (!shipped.contains(key) || chosen.containsKey(key)) continue;
                // A candidate is dropped if its type already holds another byte or another type
                // already owns this byte. Once one passes, its byte is fixed for that type in
                // every later table.
                if (typeByte.getOrDefault(type, tb) != tb || typeByte.entrySet().stream().anyMatch(e -> !e.getKey().equals(type) && e.getValue() == tb)) continue;
                if (!used.add(id)) continue;
                typeByte.put(type, tb);
                chosen.put(key, id);
            }
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String line : given) sb.append(line).append('\n');
        for (Map.Entry<String, Integer> e : chosen.entrySet()) {
            if (e.getValue() == null) continue;
            String[] tn = e.getKey().split("/");
            // aapt reads values before layouts: an id only made by @+id in a layout must be declared
            // here too, or its public line is "not defined".
            if (tn[0].equals("id")) sb.append(String.format("    <item type=\"id\" name=\"%s\" />%n", shippedName.get(e.getKey())));
            // Names come from shippedName, so dotted names print as written even though the keys
            // use underscores.
            sb.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\" />%n", tn[0], shippedName.get(e.getKey()), e.getValue()));
        }
        sb.append("</resources>\n");
        Files.createDirectories(out.getParent());
        Files.writeString(out, sb.toString());
    }

    /**
     * Filled by add during shipped(). Each underscore key maps to the first spelling seen.
     */
    static final Map<String, String> shippedName = new HashMap<>();

    static void add(Set<String> s, String type, String name) {
        // Dots become underscores to match the R field names in the tables, so Theme.App becomes
        // style/Theme_App.
        String key = type + "/" + name.replace('.', '_');
        s.add(key);
        shippedName.putIfAbsent(key, name);
    }

    static Set<String> shipped(Path res) throws IOException {
        Set<String> s = new HashSet<>();
        if (!Files.isDirectory(res)) return s;
        Pattern val = Pattern.compile("<(string-array|integer-array|string|color|dimen|style|attr|integer|bool|array|plurals|item|declare-styleable)\\b([^>]*)>");
        Pattern nameAttr = Pattern.compile("\\bname=\"([^\"]+)\"");
        Pattern typeAttr = Pattern.compile("\\btype=\"([^\"]+)\"");
        Pattern plusId = Pattern.compile("@\\+id/(\\w+)");
        try (Stream<Path> w = Files.walk(res)) {
            for (Path f : w.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // The qualifier is dropped, so values-v21 counts as values and drawable-hdpi as
                // drawable. Files that are not XML give empty text.
                String dir = f.getParent().getFileName().toString().split("-")[0];
                String file = f.getFileName().toString();
                String text = file.endsWith(".xml") ? Files.readString(f) : "";
                if (dir.equals("values")) {
                    Matcher m = val.matcher(text);
                    boolean inStyleable = false;
                    while (m.find()) {
                        Matcher n = nameAttr.matcher(m.group(2));
                        if (!n.find()) continue;
                        String tag = m.group(1), type = tag;
                        // An item carries its type in a type attribute; style items have none and
                        // are skipped. Attrs named android:... belong to the platform and are not
                        // added.
                        if (tag.equals("item")) {
                            Matcher t = typeAttr.matcher(m.group(2));
                            if (!t.find()) continue;
                            type = t.group(1);
                        } else if (tag.endsWith("-array")) type = "array";
                        else if (tag.equals("declare-styleable")) continue;
                        if (type.equals("attr") && n.group(1).startsWith("android:")) continue;
                        add(s, type, n.group(1));
                    }
                } else {
                    // A file resource is named by its file name minus the extension, with .9.png
                    // removed whole, so btn.9.png gives drawable/btn.
                    add(s, dir, file.replaceAll("\\.9\\.png$|\\.[^.]+$", ""));
                }
                // This runs on every XML file, values files included, so each @+id found anywhere
                // becomes an id key.
                Matcher m = plusId.matcher(text);
                while (m.find()) add(s, "id", m.group(1));
            }
        }
        return s;
    }
}
