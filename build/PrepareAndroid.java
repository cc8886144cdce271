/*
 * Turns the AARs and app resources under base and target into what the build and the tests read.
 * main first unpacks each AAR under target/aars, gathering class files, res folders and manifest
 * package names. It then rebuilds a copy of the app's res tree, writes type pins into that copy,
 * and passes every res folder to aapt in one call. writeTypePins scans exactly the folder list
 * that aapt receives. The Robolectric properties are written only after aapt exits with status 0.
 * list, copyTree and deleteTree are the shared file helpers, and list's sorted output makes each
 * run repeatable.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven in generate-sources (java build/PrepareAndroid.java).
 * <p>
 * Unpacks the classes of every AAR onto the class path (target/classes, or target/test-libs for
 * the test AARs' classes), links the app's resources and the AARs' resources with Debian's aapt into one
 * resource table (target/resources.ap_) with the R classes of every package, and writes the
 * Robolectric test config that points at the manifest and that table.
 * <p>
 * aapt only honours the ids pinned in res/values/public.xml if type slot 0x01 is attr or empty, so
 * one resource of every other type is pinned to entry 0 of a free type id (see PROJECT.md §3).
 */
public class PrepareAndroid {
    static final String APP_PACKAGE = "co.pelmelio.mojzagreb";
    /**
     * Seed of --extra-packages, so these packages get R classes whatever the AAR manifests name.
     */
    static final List<String> OWN_PACKAGES = List.of("co.pelmelio.base.mycity.android", "co.pelmelio.android.base");
    /** Its R class is checked in with pinned ids, so aapt must not write one. */
    static final String CHECKED_IN_R_PACKAGE = "androidx.recyclerview";
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args.length > 0 ? args[0] : ".").toAbsolutePath();
        Path target = Paths.get(args.length > 1 ? args[1] : base.resolve("target").toString()).toAbsolutePath();
        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");
        // Robolectric's test AARs go beside the test classes, where surefire does not scan them for tests.
        Path testLibs = target.resolve("test-libs");

        // Insertion order is kept, so --extra-packages lists own packages first, then AAR packages
        // in file-name order; a package already present adds nothing.
        Set<String> packages = new LinkedHashSet<>(OWN_PACKAGES);
        List<Path> resDirs = new ArrayList<>();
        Path aarRes = target.resolve("aar-res");
        for (Path aar : list(target.resolve("aars"), ".aar")) {
            // Each AAR gets its own root, e.g. target/aars/core.aar unpacks its res/ into
            // target/aar-res/core/res, so same-named files from different AARs never overwrite
            // each other.
            Path resOut = aarRes.resolve(aar.getFileName().toString().replace(".aar", ""));
            String manifest = unpackAar(aar, classes, resOut);
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
            // A manifest missing from the AAR comes back empty, so find fails and no package is
            // added.
            if (m.find() && !m.group(1).equals(CHECKED_IN_R_PACKAGE)) {
                packages.add(m.group(1));
            }
            if (Files.isDirectory(resOut.resolve("res"))) {
                resDirs.add(resOut.resolve("res"));
            }
        }
        for (Path aar : list(target.resolve("test-aars"), ".aar")) {
            // A null resOut skips the test AARs' resources, so only their classes reach test-libs
            // and aapt links nothing of theirs; the returned manifest is ignored.
            unpackAar(aar, testLibs, null);
        }

        Path appRes = target.resolve("app-res");
        // Cleared first so a file deleted from src/main/res does not linger in the copy and get
        // linked.
        deleteTree(appRes);
        copyTree(base.resolve("src/main/res"), appRes);
        List<Path> allRes = new ArrayList<>();
        // Order matters to writeTypePins, which keeps the first name found per type, so the app's
        // own resources are preferred as pins.
        allRes.add(appRes);
        allRes.addAll(resDirs);
        writeTypePins(allRes, appRes.resolve("values/public_types.xml"));

        Path rDir = target.resolve("generated-sources/r");
        deleteTree(rDir);
        Files.createDirectories(rDir);
        // -m makes aapt create package folders under -J for the R sources; --auto-add-overlay lets
        // resources that exist only in later -S folders be added.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK));
        for (Path res : allRes) {
            cmd.add("-S");
            cmd.add(res.toString());
        }
        Path assets = base.resolve("src/main/assets");
        cmd.addAll(List.of("-A", assets.toString(), "-J", rDir.toString(), "--extra-packages", String.join(":", packages),
                "-F", target.resolve("resources.ap_").toString()));
        // stderr is merged into stdout so one stream drains both, and reading it to the end before
        // waitFor keeps aapt from blocking on a full pipe.
        Process aapt = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // The AARs' PNGs make libpng warn about their colour profiles; everything else is shown.
        new String(aapt.getInputStream().readAllBytes(), StandardCharsets.UTF_8).lines()
                .filter(line -> !line.contains("libpng warning")).forEach(System.out::println);
        // On failure the build stops with the full command, and the test config below is not
        // written.
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
        }

        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /** Unpacks classes.jar and libs/*.jar into classesDir and res/ below resOut; returns the manifest text. */
    static String unpackAar(Path aar, Path classesDir, Path resOut) throws IOException {
        String manifest = "";
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String name = e.getName();
                if (e.isDirectory()) {
                    continue;
                }
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    // The nested jar is read straight from the AAR stream; all AARs share
                    // classesDir, so a later AAR overwrites a same-named class.
                    unpackJar(zip, classesDir);
                } else if (name.equals("AndroidManifest.xml")) {
                    manifest = new String(zip.readAllBytes(), StandardCharsets.UTF_8);
                } else if (resOut != null && name.startsWith("res/")) {
                    Path out = resOut.resolve(name);
                    Files.createDirectories(out.getParent());
                    // Files.copy stops at the end of the current entry, because ZipInputStream
                    // reports end of stream there.
                    Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        return manifest;
    }

    static void unpackJar(InputStream in, Path dir) throws IOException {
        // Left open: closing this wrapper would close the enclosing AAR stream that unpackAar is
        // still iterating.
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            if (e.isDirectory() || !e.getName().endsWith(".class") || e.getName().endsWith("module-info.class")) {
                continue;
            }
            Path out = dir.resolve(e.getName());
            Files.createDirectories(out.getParent());
            Files.copy(jar, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** Pins one resource of each type other than attr, dimen and id to entry 0 of its own type id. */
    static void writeTypePins(List<Path> resDirs, Path out) throws IOException {
        // string-array is listed before string so the match does not stop at string inside
        // <string-array; every array form later counts as array.
        Pattern valueTag = Pattern.compile("<(string-array|integer-array|string|color|bool|integer|plurals|style|fraction|drawable|array|item)\\b([^>]*)>");
        // Names containing a dot, such as dotted style names, never match and are never chosen as
        // pins.
        Pattern nameAttr = Pattern.compile("\\bname=\"([^\".]+)\"");
        Pattern typeAttr = Pattern.compile("\\btype=\"([^\"]+)\"");
        Map<String, String> firstOfType = new TreeMap<>();
        for (Path res : resDirs) {
            for (Path dir : list(res, "")) {
                // The qualifier is cut off, e.g. drawable-hdpi gives drawable, and values-hr stays
                // values.
                String type = dir.getFileName().toString().split("-")[0];
                if (!type.equals("values")) {
                    for (Path f : list(dir, "")) {
                        // The name is cut at its first dot, e.g. ic_pin.9.png gives ic_pin;
                        // putIfAbsent keeps the first file in list order.
                        firstOfType.putIfAbsent(type, f.getFileName().toString().replaceFirst("\\..*$", ""));
                    }
                    continue;
                }
                for (Path f : list(dir, ".xml")) {
                    Matcher m = valueTag.matcher(Files.readString(f));
                    while (m.find()) {
                        Matcher name = nameAttr.matcher(m.group(2));
                        Matcher t = typeAttr.matcher(m.group(2));
                        // A bare item takes its type from its type attribute; items without one,
                        // such as style or plurals items, are skipped.
                        String kind = m.group(1).endsWith("array") ? "array" : m.group(1);
                        if (kind.equals("item")) {
                            kind = t.find() ? t.group(1) : null;
                        }
                        if (kind != null && name.find()) {
                            firstOfType.putIfAbsent(kind, name.group(1));
                        }
                    }
                }
            }
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        // Raised before each use, so the first pin gets 0x02 and slot 0x01 stays free.
        int typeId = 1;
        for (Map.Entry<String, String> e : firstOfType.entrySet()) {
            if (Set.of("attr", "dimen", "id").contains(e.getKey())) {
                continue;
            }
            do {
                typeId++;
            } while (typeId == 0x04 || typeId == 0x07 || typeId == 0x0a);
            xml.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x7f%02x0000\"/>%n", e.getKey(), e.getValue(), typeId));
        }
        Files.createDirectories(out.getParent());
        Files.writeString(out, xml.append("</resources>\n"));
    }

    static List<Path> list(Path dir, String suffix) throws IOException {
        if (!Files.isDirectory(dir)) {
            return List.of();
        }
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(p -> p.getFileName().toString().endsWith(suffix)).sorted().collect(Collectors.toList());
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            // Files.walk visits each folder before its contents and the root relativizes to an
            // empty path, so to is created first and every parent exists before its files.
            for (Path p : (Iterable<Path>) s::iterator) {
                Path out = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(out);
                } else {
                    Files.copy(p, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> s = Files.walk(dir)) {
            // Deepest paths first, so every folder is empty when deleted; a failure is rethrown
            // unchecked because the lambda cannot throw IOException.
            s.sorted((a, b) -> b.getNameCount() - a.getNameCount()).forEach(p -> {
                try {
                    Files.delete(p);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        }
    }
}
