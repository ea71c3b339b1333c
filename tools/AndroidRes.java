import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Android resource/AAR preparation for a plain-Maven build (no AGP, no SDK).
 * Run with the JDK single-file launcher:  java tools/AndroidRes.java <basedir> <aar-classpath-file>
 *  1. extracts every AAR listed (colon separated) into target/aar/<name>/
 *  2. unpacks each AAR's classes.jar and libs/*.jar into target/classes (so javac/kotlinc/surefire see them)
 *  3. rewrites aapt2-only resource syntax so Debian's aapt (v1) accepts it
 *  4. runs aapt: R.java for the app + every library package, and target/resources.ap_ for Robolectric
 *  5. patches the generated R.java files (aliases for things aapt v1 cannot express)
 */
public class AndroidRes {
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
  static final Pattern STYLEABLE = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL);
  static final Pattern STYLEABLE_ATTR =
      Pattern.compile("<attr\\s+(?:format=\"[^\"]*\"\\s+)?name=\"(android:[^\"]+)\"(?:\\s+format=\"[^\"]*\")?\\s*/>");
  /** framework attrs newer than the API-29 framework-res that aapt v1 links against */
  static final Set<String> UNKNOWN_FRAMEWORK_ATTRS = Set.of("android:lStar");

  public static void main(String[] args) throws Exception {
    Path base = Paths.get(args[0]).toAbsolutePath().normalize();
    Path target = base.resolve("target");
    String cp = Files.readString(Paths.get(args[1])).trim();
    List<Path> aars = cp.isEmpty() ? List.of()
        : Arrays.stream(cp.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    Path aarDir = target.resolve("aar");
    Path classes = target.resolve("classes");
    // no stale classes of sources that left the build: compile outputs start empty every run
    for (String d : List.of("staged-src", "classes", "kotlin-classes", "test-classes")) deleteTree(target.resolve(d));
    Files.createDirectories(classes);

    List<String> resDirs = new ArrayList<>();
    List<String> pkgs = new ArrayList<>();
    Map<String, String> macros = new LinkedHashMap<>();
    List<Path> allRes = new ArrayList<>();

    // ---- app resources: staged copy (res/navigation -> res/xml, aapt v1 has no 'navigation' type)
    Path appRes = target.resolve("res-app");
    deleteTree(appRes);
    List<String> navNames = new ArrayList<>();
    Path srcRes = base.resolve("src/main/res");
    if (Files.isDirectory(srcRes)) {
      try (Stream<Path> s = Files.walk(srcRes)) {
        for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
          Path rel = srcRes.relativize(p);
          String dir = rel.getName(0).toString();
          if (dir.equals("navigation") || dir.startsWith("navigation-")) {
            rel = Paths.get(dir.replaceFirst("^navigation", "xml")).resolve(rel.subpath(1, rel.getNameCount()));
            String navName = rel.getFileName().toString().replaceFirst("\\.xml$", "");
            if (!navNames.contains(navName)) navNames.add(navName);
          }
          Path dst = appRes.resolve(rel);
          Files.createDirectories(dst.getParent());
          Files.copy(p, dst);
        }
      }
      resDirs.add(appRes.toString());
      allRes.add(appRes);
    }

    // ---- libraries
    for (Path aar : aars) {
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path d = aarDir.resolve(name);
      Path stamp = d.resolve(".extracted");
      if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0) {
        deleteTree(d);
        unzip(aar, d, e -> true);
        Files.writeString(stamp, aar.toString());
      }
      // classes into target/classes (re-done every run: 'mvn clean' wipes target/classes)
      List<Path> jars = new ArrayList<>();
      if (Files.exists(d.resolve("classes.jar"))) jars.add(d.resolve("classes.jar"));
      if (Files.isDirectory(d.resolve("libs")))
        try (Stream<Path> s = Files.list(d.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add); }
      for (Path j : jars)
        unzip(j, classes, e -> !e.endsWith("module-info.class") && !e.startsWith("META-INF/versions/")
            && !e.equals("META-INF/MANIFEST.MF") && !e.endsWith("/"));
      Path res = d.resolve("res");
      if (Files.isDirectory(res)) { resDirs.add(res.toString()); allRes.add(res); }
      Path manifest = d.resolve("AndroidManifest.xml");
      Path rtxt = d.resolve("R.txt");
      if (Files.exists(manifest) && Files.exists(rtxt) && Files.size(rtxt) > 0) {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (m.find() && !pkgs.contains(m.group(1))) pkgs.add(m.group(1));
      }
    }

    // ---- pass 1: collect <macro>s (aapt2-only), fix values files
    for (Path res : allRes) {
      // definitions are stripped from the files, so keep them beside the res dir for later runs
      Path saved = res.resolveSibling(res.getFileName() + ".macros");
      Properties kept = new Properties();
      if (Files.exists(saved)) try (Reader r = Files.newBufferedReader(saved)) { kept.load(r); }
      for (Path f : xmlFiles(res)) {
        if (!f.getParent().getFileName().toString().startsWith("values")) continue;
        String s = Files.readString(f), o = s;
        Matcher m = MACRO.matcher(s);
        while (m.find()) kept.setProperty(m.group(1), m.group(2).trim());
        s = MACRO.matcher(s).replaceAll("");
        s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
        s = fixStyleables(s);
        // aapt v1 only accepts fraction dimens in the <item type="dimen"> form
        s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>");
        if (!s.equals(o)) Files.writeString(f, s);
      }
      for (String k : kept.stringPropertyNames()) macros.put(k, kept.getProperty(k));
      if (!kept.isEmpty()) try (Writer w = Files.newBufferedWriter(saved)) { kept.store(w, null); }
    }
    // resolve macros that reference macros
    for (int i = 0; i < 5; i++)
      for (Map.Entry<String, String> e : macros.entrySet()) e.setValue(substMacros(e.getValue(), macros));
    // ---- pass 2: @macro/x references, @navigation/x references
    for (Path res : allRes) {
      for (Path f : xmlFiles(res)) {
        String s = Files.readString(f), o = s;
        if (s.contains("@macro/")) s = substMacros(s, macros);
        if (s.contains("@navigation/")) s = s.replace("@navigation/", "@xml/");
        // aapt v1 needs an id declared before use; '@+id/' is equivalent at runtime and works for forward refs
        if (!f.getParent().getFileName().toString().startsWith("values")) s = s.replace("\"@id/", "\"@+id/");
        if (!s.equals(o)) Files.writeString(f, s);
      }
    }

    // ---- aapt
    String aapt = System.getProperty("aapt", "aapt");
    String frameworkRes = System.getProperty("frameworkRes", "/usr/share/android-framework-res/framework-res.apk");
    if (!Files.exists(Paths.get(frameworkRes)))
      throw new IllegalStateException(frameworkRes + " missing: apt-get install -y aapt android-framework-res");
    Path gen = target.resolve("generated-sources/r");
    deleteTree(gen);
    Files.createDirectories(gen);
    List<String> cmd = new ArrayList<>(List.of(
        aapt, "package", "-f", "-m", "--auto-add-overlay",
        "--max-res-version", "30",
        "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
        "-I", frameworkRes,
        "-J", gen.toString(),
        "-F", target.resolve("resources.ap_").toString()));
    for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
    if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
    if (!pkgs.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", pkgs)); }
    Files.writeString(target.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    int rc = p.waitFor();
    if (rc != 0) throw new IllegalStateException("aapt failed (" + rc + "), command in target/aapt-command.txt");

    // ---- patch R.java
    try (Stream<Path> s = Files.walk(gen)) {
      for (Path r : s.filter(f -> f.getFileName().toString().equals("R.java")).collect(Collectors.toList()))
        patchR(r, navNames);
    }
    System.out.println("[android-res] " + aars.size() + " AARs, " + resDirs.size() + " res dirs, "
        + pkgs.size() + " library R packages, " + macros.size() + " macros inlined");
  }

  /** dedupe android: attrs inside a declare-styleable; drop framework attrs unknown to API-29 framework-res */
  static String fixStyleables(String s) {
    Matcher m = STYLEABLE.matcher(s);
    StringBuilder out = new StringBuilder();
    while (m.find()) {
      Set<String> seen = new HashSet<>();
      Matcher a = STYLEABLE_ATTR.matcher(m.group(2));
      StringBuilder body = new StringBuilder();
      while (a.find()) {
        String n = a.group(1);
        // aapt v1 rejects a format on a framework attr and duplicates; keep a plain reference once
        a.appendReplacement(body, (seen.add(n) && !UNKNOWN_FRAMEWORK_ATTRS.contains(n)) ? "<attr name=\"" + n + "\"/>" : "");
      }
      a.appendTail(body);
      m.appendReplacement(out, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
    }
    m.appendTail(out);
    return out.toString();
  }

  static String substMacros(String s, Map<String, String> macros) {
    Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(s);
    StringBuilder out = new StringBuilder();
    while (m.find()) {
      String v = macros.get(m.group(1));
      m.appendReplacement(out, Matcher.quoteReplacement(v != null ? v : m.group()));
    }
    m.appendTail(out);
    return out.toString();
  }

  /** R.styleable.X_android_lStar etc. are referenced by library bytecode: alias them to the app-namespace attr index
   *  (X_lStar), or to 0 if none; add R.navigation.* as aliases of the R.xml.* ids of files moved from res/navigation. */
  static void patchR(Path r, List<String> navNames) throws IOException {
    String s = Files.readString(r), o = s;
    s = s.replaceAll("(?s)/\\*\\*.*?\\*/\\s*", "");   // drop aapt's javadoc: ~4x smaller, faster javac/kotlinc
    for (String fa : UNKNOWN_FRAMEWORK_ATTRS) {
      String local = fa.substring("android:".length());
      Matcher m = Pattern.compile("public static final int (\\w+)_" + local + "\\s*=\\s*(\\d+);").matcher(s);
      StringBuilder extra = new StringBuilder();
      while (m.find()) {
        String field = m.group(1) + "_android_" + local;
        if (!s.contains(" " + field + "="))
          extra.append("        public static final int ").append(field).append("=").append(m.group(2)).append(";\n");
      }
      if (extra.length() > 0)
        s = s.replaceFirst("(public static final class styleable \\{\\n)", "$1" + Matcher.quoteReplacement(extra.toString()));
    }
    if (!navNames.isEmpty() && !s.contains("class navigation")) {
      StringBuilder nav = new StringBuilder("    public static final class navigation {\n");
      for (String n : navNames) nav.append("        public static final int ").append(n).append("=R.xml.").append(n).append(";\n");
      nav.append("    }\n");
      int end = s.lastIndexOf('}');
      s = s.substring(0, end) + nav + s.substring(end);
    }
    if (!s.equals(o)) Files.writeString(r, s);
  }

  static List<Path> xmlFiles(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) {
      return s.filter(p -> p.toString().endsWith(".xml") && Files.isRegularFile(p)).collect(Collectors.toList());
    }
  }

  interface EntryFilter { boolean accept(String name); }

  static void unzip(Path zip, Path dest, EntryFilter filter) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        String n = e.getName();
        if (e.isDirectory() || !filter.accept(n)) continue;
        Path out = dest.resolve(n).normalize();
        if (!out.startsWith(dest)) throw new IOException("bad entry " + n);
        Files.createDirectories(out.getParent());
        if (n.startsWith("META-INF/services/") && Files.exists(out)) {   // merge service files
          byte[] add = in.readAllBytes();
          if (!Files.readString(out).contains(new String(add, StandardCharsets.UTF_8).trim()))
            Files.write(out, add, StandardOpenOption.APPEND);
        } else {
          Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }
}
