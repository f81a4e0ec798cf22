/*
 * main unpacks the AARs first, because the aapt command it builds next looks for their unpacked
 * directories; it then gathers R packages from the AAR manifests and from the sources, runs aapt
 * once, and last writes the synthetic Kotlin files from the app's own layouts. Unpacking is
 * incremental per AAR, keyed by a .unpacked marker, while the r and synthetic output folders are
 * deleted and written afresh on each run. writeSynthetics reads every layout with collectIds,
 * which asks typeOf for each element's Kotlin type and merges ids across layouts of one name. The
 * static fields are constants, so the only state between calls is the files on disk.
 */
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The build's Android step, run by Maven before compiling:
 * 0. Each AAR that Maven copied is unpacked: its classes.jar into the output directory (Maven puts
 *    no AAR on a class path), its res/ and manifest beside it for aapt.
 * 1. Debian's aapt links src/main/res with each unpacked AAR's res/, writes R for the manifest's
 *    package, for every package the code takes R from and for each AAR's package, and writes the
 *    resource APK that Robolectric loads.
 * 2. From each layout it writes what the Kotlin files import from kotlinx.android.synthetic.main.*:
 *    one property a view id, on Activity, Fragment, Dialog and (in .view) View, found with
 *    findViewById as the Android extensions plugin did.
 *
 * Usage: java AndroidResources.java basedir aarDir classesDir framework-res.apk generatedDir resources.ap_
 *        java AndroidResources.java unpack aarDir classesDir   (step 0 alone, for the tests' AARs)
 */
public class AndroidResources {

    /**
     * Read as text rather than as XML: the first package="..." in the manifest wins, e.g.
     * package="a.b.c" gives a.b.c.
     */
    private static final Pattern PACKAGE = Pattern.compile("package=\"([\\w.]+)\"");
    /**
     * Takes the package in front of .R on an import line, with or without a nested class, so both
     * import a.b.R and import a.b.R.id give a.b; MULTILINE makes $ match each line end.
     */
    private static final Pattern R_IMPORT = Pattern.compile("import\\s+([\\w.]+)\\.R(?:\\.\\w+)?\\s*;?\\s*$", Pattern.MULTILINE);
    /**
     * Catches fully qualified uses such as a.b.R.string.title, giving a.b; the first segment must
     * start in lower case and the resource type must be one of those listed.
     */
    private static final Pattern R_QUALIFIED = Pattern.compile("\\b([a-z]\\w*(?:\\.\\w+)+)\\.R\\.(?:id|layout|drawable|mipmap|string|color|dimen|style|styleable|attr|array|anim|raw|xml|integer|bool|menu)\\b");
    /**
     * An id equal to one of these words gets backquotes as a property name, since Kotlin would not
     * accept it bare.
     */
    private static final Set<String> KOTLIN_KEYWORDS = Set.of("as", "break", "class", "continue", "do", "else",
            "false", "for", "fun", "if", "in", "interface", "is", "null", "object", "package", "return", "super",
            "this", "throw", "true", "try", "typealias", "typeof", "val", "var", "when", "while");

    public static void main(String[] args) throws Exception {
        // The unpack mode reads only args 1 and 2; the full mode needs all six arguments.
        if (args[0].equals("unpack")) {
            unpackAars(Path.of(args[1]), Path.of(args[2]));
            return;
        }
        Path base = Path.of(args[0]);
        Path aars = Path.of(args[1]);
        Path classes = Path.of(args[2]);
        String frameworkRes = args[3];
        Path gen = Path.of(args[4]);
        String apk = args[5];
        unpackAars(aars, classes);
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path res = base.resolve("src/main/res");
        String appPackage = packageOf(manifest);

        Set<String> packages = new TreeSet<>();
        // With -m, aapt writes each R under directories of its package inside gen/r;
        // --auto-add-overlay lets each later -S folder add resources that the earlier ones lack.
        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", frameworkRes, "-J", gen.resolve("r").toString(), "-F", apk));
        if (Files.isDirectory(res)) {
            // The app's res goes in as the first -S, ahead of every AAR's res, so it comes first
            // when aapt resolves a resource found in several folders.
            command.add("-S");
            command.add(res.toString());
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            command.add("-A");
            command.add(assets.toString());
        }
        try (Stream<Path> dirs = Files.list(aars)) {
            // Sorted so the -S order, and with it which folder comes first, is the same on every
            // run; the .aar files themselves and directories without a manifest are passed over.
            for (Path aar : (Iterable<Path>) dirs.sorted()::iterator) {
                if (!Files.isDirectory(aar)) {
                    continue;
                }
                Path aarManifest = aar.resolve("AndroidManifest.xml");
                if (!Files.exists(aarManifest)) {
                    continue;
                }
                // Each AAR's package is added so aapt also writes an R for that library.
                packages.add(packageOf(aarManifest));
                if (Files.isDirectory(aar.resolve("res"))) {
                    command.add("-S");
                    command.add(aar.resolve("res").toString());
                }
            }
        }
        for (String root : new String[]{"src/main/java", "stubs"}) {
            Path dir = base.resolve(root);
            if (!Files.isDirectory(dir)) {
                continue;
            }
            try (Stream<Path> files = Files.walk(dir)) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    String name = file.getFileName().toString();
                    if (!name.endsWith(".java") && !name.endsWith(".kt")) {
                        continue;
                    }
                    String text = Files.readString(file, StandardCharsets.UTF_8);
                    collect(R_IMPORT.matcher(text), packages);
                    collect(R_QUALIFIED.matcher(text), packages);
                }
            }
        }
        // The manifest's package already gets its R from -M, so it is taken out of the extra list.
        packages.remove(appPackage);
        if (!packages.isEmpty()) {
            command.add("--extra-packages");
            // The TreeSet makes the list sorted and free of duplicates, e.g. a.b:c.d.
            command.add(String.join(":", packages));
        }
        // Cleared first so an R of a package no longer referenced does not stay behind.
        deleteTree(gen.resolve("r"));
        Files.createDirectories(gen.resolve("r"));
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        // A failing aapt ends the build with exit code 1 after printing the full command, and no
        // synthetics are written.
        if (aapt.waitFor() != 0) {
            System.err.println("aapt failed: " + String.join(" ", command));
            System.exit(1);
        }
        // Only src/main/res is read here, so layouts from the AARs get no synthetic properties.
        writeSynthetics(res, gen.resolve("synthetic"), appPackage);
    }

    private static void unpackAars(Path aars, Path classes) throws IOException {
        try (Stream<Path> files = Files.list(aars)) {
            for (Path aar : (Iterable<Path>) files::iterator) {
                String name = aar.getFileName().toString();
                if (!name.endsWith(".aar")) {
                    continue;
                }
                // The folder is named after the file without .aar, e.g. lib-1.0.aar unpacks to
                // lib-1.0 beside it.
                Path dir = aars.resolve(name.substring(0, name.length() - 4));
                Path done = dir.resolve(".unpacked");
                // Skipped when the marker is at least as new as the AAR; the marker is created
                // only after a full unpack, so an unpack that stopped midway runs again.
                if (Files.exists(done) && Files.getLastModifiedTime(done).compareTo(Files.getLastModifiedTime(aar)) >= 0) {
                    continue;
                }
                // Only the AAR's own folder is cleared; classes copied earlier into the classes
                // directory are overwritten, not removed.
                deleteTree(dir);
                Files.createDirectories(dir);
                try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
                    for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                        String path = entry.getName();
                        if (entry.isDirectory()) {
                            continue;
                        }
                        if (path.equals("classes.jar")) {
                            // The nested jar is read straight from the open entry and is not
                            // closed, as closing this wrapper would close the outer AAR stream
                            // too.
                            unpackJar(new ZipInputStream(zip), classes);
                        } else if (path.equals("AndroidManifest.xml") || path.startsWith("res/")) {
                            Path target = dir.resolve(path);
                            Files.createDirectories(target.getParent());
                            // Files.copy on a ZipInputStream reads only up to the end of the
                            // current entry.
                            Files.copy(zip, target, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                }
                Files.createFile(done);
            }
        }
    }

    private static void unpackJar(ZipInputStream jar, Path classes) throws IOException {
        for (ZipEntry entry; (entry = jar.getNextEntry()) != null; ) {
            // Only .class files are copied; anything else in the jar, such as META-INF, is left
            // out.
            if (entry.isDirectory() || !entry.getName().endsWith(".class")) {
                continue;
            }
            Path target = classes.resolve(entry.getName());
            Files.createDirectories(target.getParent());
            Files.copy(jar, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    private static void collect(Matcher matcher, Set<String> packages) {
        while (matcher.find()) {
            packages.add(matcher.group(1));
        }
    }

    /**
     * A manifest without a package stops the build here with an IOException.
     */
    private static String packageOf(Path manifest) throws IOException {
        Matcher matcher = PACKAGE.matcher(Files.readString(manifest, StandardCharsets.UTF_8));
        if (!matcher.find()) {
            throw new IOException("no package in " + manifest);
        }
        return matcher.group(1);
    }

    private static void writeSynthetics(Path res, Path out, String appPackage) throws Exception {
        deleteTree(out);
        Path helper = out.resolve("kotlinx/android/synthetic/Views.kt");
        Files.createDirectories(helper.getParent());
        // viewOf casts unchecked, so a missing view comes back as null even for a non-null type.
        Files.writeString(helper, "@file:Suppress(\"UNCHECKED_CAST\")\npackage kotlinx.android.synthetic\n\n"
                + "/** Hands a found view on unchecked, so a missing view is null, as the extensions plugin gave it. */\n"
                + "fun <T> viewOf(view: android.view.View?): T = view as T\n");
        if (!Files.isDirectory(res)) {
            return;
        }
        Map<String, Map<String, String>> layouts = new TreeMap<>();
        try (Stream<Path> dirs = Files.list(res)) {
            for (Path dir : (Iterable<Path>) dirs::iterator) {
                // Matches layout and qualified folders such as layout-land; a file of one name in
                // several of them fills one shared map of ids.
                if (!dir.getFileName().toString().matches("layout(-.*)?")) {
                    continue;
                }
                try (Stream<Path> files = Files.list(dir)) {
                    for (Path file : (Iterable<Path>) files::iterator) {
                        String name = file.getFileName().toString();
                        if (!name.endsWith(".xml")) {
                            continue;
                        }
                        Map<String, String> ids = layouts.computeIfAbsent(name.substring(0, name.length() - 4), k -> new TreeMap<>());
                        // A new factory per file is not namespace-aware by default, so
                        // getAttribute("android:id") below matches the prefixed name as written.
                        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file.toFile()).getDocumentElement();
                        collectIds(root, ids);
                    }
                }
            }
        }
        // Each layout gives two files: main.<name> with properties on Activity, Dialog and both
        // Fragment classes, and main.<name>.view with properties on View.
        for (Map.Entry<String, Map<String, String>> layout : layouts.entrySet()) {
            String name = layout.getKey();
            StringBuilder main = new StringBuilder();
            StringBuilder view = new StringBuilder();
            for (Map.Entry<String, String> id : layout.getValue().entrySet()) {
                // For example an id in becomes the property `in`, which is also used in R.id.`in`.
                String property = KOTLIN_KEYWORDS.contains(id.getKey()) ? "`" + id.getKey() + "`" : id.getKey();
                String type = id.getValue();
                String find = "viewOf(findViewById<android.view.View>(R.id." + property + "))";
                // Fragments look inside their view through view?., so before the fragment has a
                // view the property is null instead of a crash.
                String findInView = "viewOf(view?.findViewById<android.view.View>(R.id." + property + "))";
                main.append("val android.app.Activity.").append(property).append(": ").append(type).append(" get() = ").append(find).append('\n');
                main.append("val android.app.Dialog.").append(property).append(": ").append(type).append(" get() = ").append(find).append('\n');
                main.append("val android.support.v4.app.Fragment.").append(property).append(": ").append(type).append(" get() = ").append(findInView).append('\n');
                main.append("val android.app.Fragment.").append(property).append(": ").append(type).append(" get() = ").append(findInView).append('\n');
                view.append("val android.view.View.").append(property).append(": ").append(type).append(" get() = ").append(find).append('\n');
            }
            String header = "@file:Suppress(\"DEPRECATION\")\npackage kotlinx.android.synthetic.main." + name;
            // Every property reads R.id from the app's own package, the R that aapt wrote for the
            // manifest.
            String imports = "\n\nimport " + appPackage + ".R\nimport kotlinx.android.synthetic.viewOf\n\n";
            Path dir = out.resolve("kotlinx/android/synthetic/main/" + name);
            Files.createDirectories(dir.resolve("view"));
            Files.writeString(dir.resolve(name + ".kt"), header + imports + main);
            Files.writeString(dir.resolve("view/" + name + ".kt"), header + ".view" + imports + view);
        }
    }

    private static void collectIds(Element element, Map<String, String> ids) {
        // A missing attribute gives an empty string, which passes neither test below, so the
        // element adds no id.
        String id = element.getAttribute("android:id");
        String tag = element.getTagName();
        // Only ids of the form @+id/ or @id/ count; @android:id/ references are passed over.
        if (id.startsWith("@+id/") || id.startsWith("@id/")) {
            // For example @+id/btn_ok gives btn_ok.
            String name = id.substring(id.indexOf('/') + 1);
            String type = typeOf(element, tag);
            if (type != null) {
                String known = ids.get(name);
                // An id seen with two different types, e.g. a TextView in layout and a Button in
                // layout-land, falls back to android.view.View; the same type twice keeps that
                // type.
                ids.put(name, known == null || known.equals(type) ? type : "android.view.View");
            }
        }
        // Walks every descendant depth-first, so ids inside nested groups are found too.
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                collectIds((Element) child, ids);
            }
        }
    }

    /**
     * Tags that are not views (fragment, merge, requestFocus, tag) give null and so no property;
     * an include gives plain View, as the included root is not read here.
     */
    private static String typeOf(Element element, String tag) {
        switch (tag) {
            case "fragment":
            case "merge":
            case "requestFocus":
            case "tag":
                return null;
            case "include":
                return "android.view.View";
            case "view":
                String type = element.getAttribute("class");
                // A nested class named in class, e.g. a.b.Outer$Inner, becomes a.b.Outer.Inner as
                // Kotlin writes it.
                return type.isEmpty() ? "android.view.View" : type.replace('$', '.');
            case "View":
            case "ViewGroup":
            case "ViewStub":
            case "SurfaceView":
            case "TextureView":
                return "android.view." + tag;
            case "WebView":
                return "android.webkit.WebView";
            default:
                // A tag without a dot is taken as a widget, e.g. TextView gives
                // android.widget.TextView; a qualified custom view keeps its name.
                return tag.contains(".") ? tag.replace('$', '.') : "android.widget." + tag;
        }
    }

    private static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) {
            return;
        }
        try (Stream<Path> walk = Files.walk(dir)) {
            // Deepest paths go first, ordered by name count, so each folder is emptied before its
            // own delete.
            walk.sorted((a, b) -> b.getNameCount() - a.getNameCount()).map(Path::toFile).forEach(File::delete);
        }
    }
}
