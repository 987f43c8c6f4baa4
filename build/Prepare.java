// Android build step, run by Maven (exec-maven-plugin, generate-sources) as `java build/Prepare.java <app package>`
// from the project root, after maven-dependency-plugin copied the AARs to target/aars. Pure JDK 17. It:
//  1. unpacks each AAR's res/ into target/aar-res/<aar>/res, cleaned so Debian's aapt (v1, API 29) takes it;
//  2. runs aapt once: R.java (target/generated-sources/r) and target/resources.ap_ (read by Robolectric);
//  3. makes the app R's inner classes non-final and writes, per library package (its manifest's package),
//     a tiny R whose inner classes extend the app's;
//  4. explodes classes.jar and libs/*.jar of each AAR into target/classes, rewriting the old support-library
//     names (SmartRefreshLayout 2.x) to the AndroidX classes of the same simple name (jetify).
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class Prepare {
    /**
     * Paths are relative to the working directory. STAMP lies inside RES, so deleteTree(RES)
     * removes it too, and a run that fails after that point leaves no stamp and rebuilds next
     * time.
     */
    static final Path T = Path.of("target"), AARS = T.resolve("aars"), RES = T.resolve("aar-res"),
            CLASSES = T.resolve("classes"), GEN = T.resolve("generated-sources/r"), STAMP = RES.resolve(".stamp");
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        String app = args[0];
        List<Path> aars;
        // Sorted, so the AAR order stays the same on every run; that order sets the -S order for
        // aapt and decides which class wins putIfAbsent in explode.
        try (Stream<Path> s = Files.list(AARS)) { aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().toList(); }
        long newest = 0;
        for (Path a : aars) newest = Math.max(newest, Files.getLastModifiedTime(a).toMillis());
        // Fresh when the stamp is at least as new as every AAR and target/classes exists; the
        // unpacked res and package files of the earlier run are then reused. With no AARs, newest
        // stays 0.
        boolean fresh = Files.exists(STAMP) && Files.exists(CLASSES) && Files.getLastModifiedTime(STAMP).toMillis() >= newest;
        if (!fresh) {
            deleteTree(RES);
            // Held back until every AAR is exploded, since jetify needs the complete androidx map.
            Map<String, byte[]> support = new TreeMap<>(); // classes naming android/support/...
            Map<String, String> androidx = new HashMap<>(); // simple name -> AndroidX class; class -> itself
            for (Path aar : aars) unpack(aar, support, androidx);
            for (Map.Entry<String, byte[]> e : support.entrySet())
                write(CLASSES.resolve(e.getKey()), jetify(e.getValue(), androidx));
        }
        // aapt: app res first (it wins), then each library's cleaned res
        Path tmp = T.resolve("aapt-r");
        deleteTree(tmp);
        Files.createDirectories(tmp);
        // --auto-add-overlay lets a later -S directory add resources the earlier ones lack, and -m
        // makes aapt write R.java into package directories under -J.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", tmp.toString(),
                "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res"));
        List<String> pkgs = new ArrayList<>();
        for (Path aar : aars) {
            Path dir = RES.resolve(name(aar));
            // An AAR with no res directory still contributes its package, but no -S.
            pkgs.add(Files.readString(dir.resolve("package")));
            if (Files.isDirectory(dir.resolve("res"))) { cmd.add("-S"); cmd.add(dir.resolve("res").toString()); }
        }
        cmd.addAll(List.of("-I", FRAMEWORK, "-F", T.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // app R: non-final inner classes; library R's extend them
        String rPath = app.replace('.', '/') + "/R.java";
        // Only class declarations lose final; the fields stay static final int constants.
        String r = Files.readString(tmp.resolve(rPath)).replace("public static final class ", "public static class ");
        writeIfChanged(GEN.resolve(rPath), r);
        List<String> inner = new ArrayList<>();
        Matcher m = Pattern.compile("public static class (\\w+)").matcher(r);
        while (m.find()) inner.add(m.group(1));
        // The TreeSet drops packages shared by several AARs, and the app's own package is skipped
        // because its R is the app R.
        for (String pkg : new TreeSet<>(pkgs)) {
            if (pkg.equals(app)) continue;
            StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            // With app c.d and library a.b, id gives public static class id extends c.d.R.id {},
            // so a.b.R.id.x resolves to the inherited field.
            for (String c : inner) sb.append("    public static class ").append(c).append(" extends ").append(app).append(".R.").append(c).append(" {}\n");
            writeIfChanged(GEN.resolve(pkg.replace('.', '/') + "/R.java"), sb.append("}\n").toString());
        }
        // Written last and only after a rebuild, so it marks a rebuild that got through aapt.
        if (!fresh) write(STAMP, new byte[0]);
    }

    static String name(Path aar) { return aar.getFileName().toString().replaceFirst("\\.aar$", ""); }

    // res/ to target/aar-res/<aar>/res, the package to .../package, classes to target/classes
    static void unpack(Path aar, Map<String, byte[]> support, Map<String, String> androidx) throws IOException {
        Path dir = RES.resolve(name(aar));
        // All XML is gathered first, because a macro defined in one file may be used in another.
        Map<String, String> xml = new TreeMap<>();
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("AndroidManifest.xml")) {
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(z.readAllBytes(), StandardCharsets.UTF_8));
                    m.find();
                    write(dir.resolve("package"), m.group(1).getBytes(StandardCharsets.UTF_8));
                } else if (n.equals("classes.jar") || n.startsWith("libs/") && n.endsWith(".jar")) {
                    explode(new ZipInputStream(new ByteArrayInputStream(z.readAllBytes())), support, androidx);
                } else if (n.startsWith("res/")) {
                    Matcher v = Pattern.compile("-v(\\d+)/").matcher(n);
                    // The first -vN/ qualifier decides: res/values-v31/values.xml is skipped,
                    // while res/layout-v21/a.xml is kept.
                    if (v.find() && Integer.parseInt(v.group(1)) >= 30) continue; // API 29 framework
                    if (n.endsWith(".xml")) xml.put(n, new String(z.readAllBytes(), StandardCharsets.UTF_8));
                    else write(dir.resolve(n), z.readAllBytes());
                }
            }
        }
        // <macro name="x">v</macro>: drop it and put v where @macro/x stands
        Map<String, String> macros = new HashMap<>();
        // Matches only macros whose value holds no tag; leading whitespace is part of the match,
        // so removal leaves no blank line.
        Pattern mp = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
        // One table per AAR; a name defined twice keeps its value from the later path.
        for (String s : xml.values()) for (Matcher m = mp.matcher(s); m.find(); ) macros.put(m.group(1), m.group(2).trim());
        for (Map.Entry<String, String> e : xml.entrySet()) {
            String s = mp.matcher(e.getValue()).replaceAll("");
            // An unknown macro stays as written, and quoteReplacement keeps $ and backslashes in a
            // value literal.
            s = Pattern.compile("@macro/([\\w.]+)").matcher(s).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
            write(dir.resolve(e.getKey()), clean(e.getKey(), s).getBytes(StandardCharsets.UTF_8));
        }
    }

    static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
    /**
     * Matches self-closing attrs and attrs with a body, together with their leading whitespace;
     * group 1 is the name.
     */
    static final Pattern ATTR = Pattern.compile("\\s*<attr\\b[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);

    // the clean-ups that aapt v1 needs (see BUILD-NOTES)
    static String clean(String path, String s) {
        s = s.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
        // Non-values files stop here, with every "@id/ turned into "@+id/, so an id referenced
        // before its declaration is still created.
        if (!path.startsWith("res/values")) return s.replace("\"@id/", "\"@+id/");
        // In values files, <id> entries and percentage dimens such as 50% become items, the lStar
        // attr becomes a local float attr android_lStar, and style items setting it are dropped.
        s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                .replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" name=\"$1\">$2</item>")
                .replaceAll("<attr name=\"android:lStar\"\\s*/>", "<attr name=\"android_lStar\" format=\"float\"/>")
                .replaceAll("\\s*<item name=\"android:lStar\">[^<]*</item>", "");
        // E.g. <attr name="android:textColor" format="color"/> becomes <attr
        // name="android:textColor"/>.
        s = Pattern.compile("<attr\\b[^>]*name=\"android:[^>]*>").matcher(s) // no format= on android: attrs
                .replaceAll(t -> Matcher.quoteReplacement(t.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
        Matcher m = STYLEABLE.matcher(s);
        StringBuilder out = new StringBuilder();
        // seen is reset per styleable, so an attr stays in each styleable that declares it, but
        // within one styleable only its first occurrence survives; text outside styleables passes
        // through appendTail.
        while (m.find()) { // one attr once per styleable
            Set<String> seen = new HashSet<>();
            Matcher a = ATTR.matcher(m.group(2));
            StringBuilder body = new StringBuilder();
            while (a.find()) a.appendReplacement(body, seen.add(a.group(1)) ? Matcher.quoteReplacement(a.group()) : "");
            a.appendTail(body);
            m.appendReplacement(out, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
        }
        return m.appendTail(out).toString();
    }

    static void explode(ZipInputStream jar, Map<String, byte[]> support, Map<String, String> androidx) throws IOException {
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            // META-INF is skipped, except META-INF/services.
            if (e.isDirectory() || n.startsWith("META-INF/") && !n.startsWith("META-INF/services/")) continue;
            byte[] b = jar.readAllBytes();
            // Each class maps its own name to itself, so a support-named class shipped in an AAR
            // resolves to itself in jetify.
            if (n.endsWith(".class")) androidx.put(n.substring(0, n.length() - 6), n.substring(0, n.length() - 6)); // kept as they are
            if (n.endsWith(".class") && !n.contains("$") && (n.startsWith("androidx/") || n.startsWith("com/google/android/material/")))
                androidx.putIfAbsent(n.substring(n.lastIndexOf('/') + 1, n.length() - 6), n.substring(0, n.length() - 6));
            // ISO-8859-1 turns each byte into one char, so this searches the raw bytes; matching
            // classes wait for jetify, and everything else is written now.
            if (n.endsWith(".class") && new String(b, StandardCharsets.ISO_8859_1).contains("android/support/")) support.put(n, b);
            else write(CLASSES.resolve(n), b);
        }
    }

    /**
     * Lowercase package segments, then a capitalised simple name in group 1; $ ends the match, so
     * in android/support/x/Foo$Bar only the part up to Foo is replaced and $Bar is kept.
     */
    static final Pattern SUPPORT = Pattern.compile("android/support/(?:[a-z0-9_]+/)+([A-Z]\\w*)");

    // constant-pool rewrite of android/support/... names (Utf8 entries: class names, descriptors, signatures)
    static byte[] jetify(byte[] b, Map<String, String> androidx) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bo);
        out.writeLong(in.readLong()); // magic, minor, major
        int n = in.readUnsignedShort();
        out.writeShort(n);
        for (int i = 1; i < n; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                // readUTF and writeUTF use the class format's 2-byte length and modified UTF-8, so
                // a renamed entry gets its new length.
                case 1 -> {
                    Matcher m = SUPPORT.matcher(in.readUTF());
                    StringBuilder s = new StringBuilder();
                    while (m.find()) {
                        String to = m.group().startsWith("android/support/annotation/") ? "androidx/annotation/" + m.group(1)
                                : androidx.getOrDefault(m.group(), androidx.get(m.group(1)));
                        if (to == null) System.err.println("jetify: no AndroidX class for " + m.group());
                        m.appendReplacement(s, to == null ? m.group() : to);
                    }
                    out.writeUTF(m.appendTail(s).toString());
                }
                // Long and Double take two pool slots.
                case 5, 6 -> { out.writeLong(in.readLong()); i++; }
                case 3, 4, 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt());
                case 15 -> { out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); }
                default -> out.writeShort(in.readUnsignedShort()); // 7, 8, 16, 19, 20
            }
        }
        // The entry count is unchanged, so every index in the rest of the class, copied as is,
        // stays valid.
        in.transferTo(out);
        return bo.toByteArray();
    }

    static void write(Path p, byte[] b) throws IOException {
        Files.createDirectories(p.getParent());
        Files.write(p, b);
    }

    /**
     * Unchanged content leaves the file and its timestamp alone.
     */
    static void writeIfChanged(Path p, String s) throws IOException {
        if (!Files.exists(p) || !Files.readString(p).equals(s)) write(p, s.getBytes(StandardCharsets.UTF_8));
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) { for (Path f : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(f); }
    }
}
