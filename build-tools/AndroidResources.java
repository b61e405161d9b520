/*
 * Runs once per build from main. Each AAR under target/aar-files/main and target/aar-files/test is
 * unpacked into target/aar/<name>, its jars' classes are copied into the matching classes
 * directory, and its res folder is rewritten for aapt 1. Main-scope AARs that match no classesOnly
 * prefix become the libraries: they are sorted, and their res folders follow the app's in a single
 * aapt package call. That call writes resources.ap_, the app's R sources and aapt-symbols/R.txt.
 * writeLibraryR reads that R.txt, so it must run after link, and writeTestConfig then points
 * Robolectric at the outputs.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven (java build-tools/AndroidResources.java basedir framework-res.apk [classesOnly=prefix]).
 * Unpacks the AARs that maven-dependency-plugin copied to target/aar-files/{main,test}, puts their classes into
 * target/classes or target/test-classes, links the app's and the libraries' resources with Debian's aapt 1
 * (R for the app and for each library package) and writes Robolectric's test_config.properties.
 */
public class AndroidResources {
    /**
     * Library manifests that declare this package get no extra R from writeLibraryR, and
     * Robolectric is given it as the custom package.
     */
    static final String APP_PACKAGE = "com.talnotec.taekwondo";

    /**
     * args[0] is the project base directory and args[1] the framework resource APK passed to aapt
     * as -I. Fewer than two args throws ArrayIndexOutOfBoundsException.
     */
    public static void main(String[] args) throws Exception {
        Path base = Path.of(args[0]);
        String frameworkRes = args[1];
        List<String> classesOnly = new ArrayList<>();
        for (int i = 2; i < args.length; i++) {
            // Extra args of any other form are ignored, and several classesOnly args add up.
            if (args[i].startsWith("classesOnly=")) classesOnly.add(args[i].substring("classesOnly=".length()));
        }
        Path target = base.resolve("target");
        List<Path> libraries = new ArrayList<>();
        for (String kind : new String[] {"main", "test"}) {
            Path dir = target.resolve("aar-files").resolve(kind);
            // A scope with no copied AARs is skipped, so a project with no test AARs still runs.
            if (!Files.isDirectory(dir)) continue;
            Path classes = target.resolve(kind.equals("main") ? "classes" : "test-classes");
            try (Stream<Path> files = Files.list(dir)) {
                // Sorting makes the unpack order stable: when two jars hold the same class path,
                // the later name overwrites the earlier one through REPLACE_EXISTING.
                for (Path aar : files.filter(p -> p.toString().endsWith(".aar")).sorted().toList()) {
                    // Only a trailing .aar is cut. For example, androidx.appcompat.appcompat.aar
                    // unpacks to target/aar/androidx.appcompat.appcompat, the same name that order
                    // compares.
                    String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
                    Path out = target.resolve("aar").resolve(name);
                    unpack(aar, out, classes);
                    // Test AARs only add classes. A main AAR whose name starts with any
                    // classesOnly prefix is unpacked, but its res, R.txt and manifest stay out of
                    // link and writeLibraryR.
                    if (kind.equals("main") && classesOnly.stream().noneMatch(name::startsWith)) libraries.add(out);
                }
            }
        }
        // For example, androidx.core.core, androidx.appcompat.appcompat and
        // com.google.android.material.material sort as material (0), appcompat (1), core (3). This
        // order fixes the order of the -S arguments aapt receives.
        libraries.sort(Comparator.comparingInt((Path p) -> order(p.getFileName().toString()))
                .thenComparing(p -> p.getFileName().toString()));
        // link must come before writeLibraryR, which reads the R.txt that link leaves in
        // aapt-symbols.
        link(base, target, frameworkRes, libraries);
        writeLibraryR(target, libraries);
        writeTestConfig(base, target);
    }

    /** material, appcompat and appcompat-resources are linked right after the app; the rest in name order. */
    static int order(String name) {
        if (name.equals("com.google.android.material.material")) return 0;
        if (name.equals("androidx.appcompat.appcompat")) return 1;
        if (name.equals("androidx.appcompat.appcompat-resources")) return 2;
        // Every other name ties at 3, so main's name comparator decides their order.
        return 3;
    }

    static void unpack(Path aar, Path out, Path classes) throws IOException {
        Path marker = out.resolve(".unpacked");
        // A newer AAR or a missing classes directory forces extraction again. The marker alone is
        // not enough, because target/classes can be removed while target/aar survives.
        if (Files.exists(marker) && Files.getLastModifiedTime(marker).compareTo(Files.getLastModifiedTime(aar)) >= 0
                && Files.isDirectory(classes)) {
            return;
        }
        // The whole archive lands in out, so R.txt, AndroidManifest.xml, res and classes.jar are
        // read from there later.
        unzip(Files.newInputStream(aar), out);
        Files.createDirectories(classes);
        Path jar = out.resolve("classes.jar");
        if (Files.exists(jar)) extractClasses(jar, classes);
        Path libs = out.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (Stream<Path> jars = Files.list(libs)) {
                for (Path lib : jars.filter(p -> p.toString().endsWith(".jar")).toList()) extractClasses(lib, classes);
            }
        }
        Path res = out.resolve("res");
        if (Files.isDirectory(res)) rewriteResources(res);
        // The marker is written last, so an exception anywhere above leaves no marker and the next
        // run unpacks and rewrites again.
        Files.writeString(marker, "");
    }

    static void unzip(InputStream in, Path out) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                // Each entry path is resolved under out and normalized; an entry that would land
                // outside out, such as ../x, is skipped.
                Path p = out.resolve(e.getName()).normalize();
                if (!p.startsWith(out)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(p);
                } else {
                    // Parent directories are created for files whose directory entry comes later
                    // or does not exist.
                    Files.createDirectories(p.getParent());
                    // ZipInputStream stops reading at the end of the current entry, so only that
                    // entry's bytes are copied.
                    Files.copy(zip, p, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void extractClasses(Path jar, Path classes) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String n = e.getName();
                // Directories are created on demand below, and module-info.class files are left
                // out.
                if (e.isDirectory() || n.endsWith("module-info.class")) continue;
                // Inside META-INF only .kotlin_module files are kept; manifests, signatures and
                // service files are dropped.
                if (n.startsWith("META-INF/") && !n.endsWith(".kotlin_module")) continue;
                Path p = classes.resolve(n).normalize();
                // This is the same containment check as in unzip: a path that leaves the classes
                // directory is skipped.
                if (!p.startsWith(classes)) continue;
                Files.createDirectories(p.getParent());
                Files.copy(zip, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** Rewrites the aapt2-only syntax of library resources into what aapt 1 accepts. */
    static void rewriteResources(Path res) throws IOException {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(res)) {
            dirs = s.filter(Files::isDirectory).toList();
        }
        // Matches an API-level qualifier followed by another qualifier or the end of the name. For
        // example, values-v31 gives 31 and layout-v30-land gives 30.
        Pattern version = Pattern.compile("-v(\\d+)(?:-|$)");
        for (Path dir : dirs) {
            String name = dir.getFileName().toString();
            Matcher m = version.matcher(name);
            // Only the first version qualifier counts. A folder above level 29 is deleted
            // outright: values-v31 is removed, while values-v29 is kept and rewritten.
            if (m.find() && Integer.parseInt(m.group(1)) > 29) {
                deleteTree(dir);
                continue;
            }
            try (Stream<Path> s = Files.list(dir)) {
                for (Path f : s.filter(p -> p.toString().endsWith(".xml")).toList()) {
                    String text = Files.readString(f, StandardCharsets.UTF_8);
                    String fixed = text;
                    // Rewrites in values folders: <id name="x"/> and an empty <id> pair both
                    // become <item type="id" name="x"/>. format is stripped from attr declarations
                    // of android: names whether it comes before or after name. A dimen whose text
                    // is a percentage such as 50% becomes a fraction item.
                    if (name.startsWith("values")) {
                        fixed = fixed.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                                .replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>")
                                .replaceAll("(<attr\\s+)format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "$1$2")
                                .replaceAll("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                                .replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>",
                                        "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                    }
                    // Every "@id/ reference in a layout becomes "@+id/, so an id is created even
                    // if no values file declares it.
                    if (name.startsWith("layout")) fixed = fixed.replace("\"@id/", "\"@+id/");
                    // android:lStar attributes are stripped from every XML file of every kept
                    // folder.
                    fixed = fixed.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
                    // Unchanged files are not written, so they keep their timestamps.
                    if (!fixed.equals(text)) Files.writeString(f, fixed, StandardCharsets.UTF_8);
                }
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order lists children before their parent, so each directory is already
            // empty when it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }

    static void link(Path base, Path target, String frameworkRes, List<Path> libraries) throws Exception {
        Path gen = target.resolve("generated-sources").resolve("aapt");
        Path symbols = target.resolve("aapt-symbols");
        Files.createDirectories(gen);
        Files.createDirectories(symbols);
        // -F writes resources.ap_, which the test config names. -J puts the app's R sources in
        // generated-sources/aapt. --output-text-symbols gives the directory for the R.txt that
        // writeLibraryR reads.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", frameworkRes,
                "-F", target.resolve("resources.ap_").toString(), "-J", gen.toString(),
                "--output-text-symbols", symbols.toString()));
        // The app's res goes first, then each library's in main's sorted order; a res folder that
        // does not exist is left out.
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) {
            cmd.add("-S");
            cmd.add(appRes.toString());
        }
        for (Path lib : libraries) {
            Path res = lib.resolve("res");
            if (Files.isDirectory(res)) {
                cmd.add("-S");
                cmd.add(res.toString());
            }
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        // inheritIO sends aapt's output to the build log, and any nonzero exit ends the build step
        // with an exception.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
    }

    /** One R class per library package: only the names of that library's R.txt, with the app's final ids. */
    static void writeLibraryR(Path target, List<Path> libraries) throws IOException {
        Map<String, String> appLines = new LinkedHashMap<>();
        // Each R.txt line holds the value type, resource type, name and value, for example "int[]
        // styleable Foo { 0x7f030001, 0x7f030002 }". The split limit of 4 keeps an array value,
        // spaces included, in the last field.
        for (String line : Files.readAllLines(target.resolve("aapt-symbols/R.txt"))) {
            String[] f = line.split(" ", 4);
            // Lines are keyed by resource type and name, such as "string app_name". Lines with
            // fewer than four fields are skipped.
            if (f.length == 4) appLines.put(f[1] + " " + f[2], line);
        }
        // Package, resource type and field name are each kept in a TreeMap. Classes and fields
        // therefore come out sorted, and two libraries that share a package merge into one R.
        Map<String, Map<String, TreeMap<String, String>>> packages = new TreeMap<>();
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        for (Path lib : libraries) {
            Path rTxt = lib.resolve("R.txt");
            Path manifest = lib.resolve("AndroidManifest.xml");
            // A library that lacks either R.txt or a manifest gets no R.
            if (!Files.exists(rTxt) || !Files.exists(manifest)) continue;
            Matcher m = pkg.matcher(Files.readString(manifest));
            // Only the first package="..." match counts. A manifest with no such attribute, or
            // with the app's own package, is skipped.
            if (!m.find() || m.group(1).equals(APP_PACKAGE)) continue;
            Map<String, TreeMap<String, String>> types = packages.computeIfAbsent(m.group(1), k -> new TreeMap<>());
            for (String line : Files.readAllLines(rTxt)) {
                String[] f = line.split(" ", 4);
                if (f.length < 4) continue;
                String app = appLines.get(f[1] + " " + f[2]);
                // Names missing from the app's R.txt are dropped, so a library R only holds ids
                // that the linked APK has.
                if (app == null) continue;
                String[] a = app.split(" ", 4);
                // The app's line supplies both the Java type and the value. For example, "int[]
                // styleable Foo { 0x7f030001 }" becomes public static final int[] Foo = new int[]
                // { 0x7f030001 };
                types.computeIfAbsent(f[1], k -> new TreeMap<>()).put(f[2], "public static final " + a[0] + " " + a[2]
                        + " = " + (a[0].equals("int[]") ? a[3].replace("{", "new int[] {") : a[3]) + ";");
            }
        }
        Path out = target.resolve("generated-sources").resolve("aapt-libs");
        // The whole aapt-libs tree is cleared first, so R files of libraries that are no longer
        // linked do not remain.
        if (Files.isDirectory(out)) deleteTree(out);
        for (var e : packages.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
            for (var type : e.getValue().entrySet()) {
                sb.append("  public static final class ").append(type.getKey()).append(" {\n");
                for (String field : type.getValue().values()) sb.append("    ").append(field).append('\n');
                sb.append("  }\n");
            }
            sb.append("}\n");
            // For example, package androidx.appcompat is written to
            // aapt-libs/androidx/appcompat/R.java.
            Path file = out.resolve(e.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(file.getParent());
            Files.writeString(file, sb.toString());
        }
    }

    static void writeTestConfig(Path base, Path target) throws IOException {
        // The file sits under generated-test-resources at the resource path
        // com/android/tools/test_config.properties.
        Path file = target.resolve("generated-test-resources/robolectric/com/android/tools/test_config.properties");
        Files.createDirectories(file.getParent());
        // Paths are made absolute, so tests resolve them from any working directory.
        String text = "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml").toAbsolutePath() + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_").toAbsolutePath() + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n";
        Path assets = base.resolve("src/main/assets");
        // The assets entry is written only when src/main/assets exists, the same condition under
        // which link passes -A.
        if (Files.isDirectory(assets)) text += "android_merged_assets=" + assets.toAbsolutePath() + "\n";
        Files.writeString(file, text);
    }
}
