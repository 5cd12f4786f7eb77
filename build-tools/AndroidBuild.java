/*
 * Prepares AAR libraries and resources for the build in two separate modes chosen by the first
 * argument. unpack turns a list of AAR paths into one directory per AAR plus one shared class
 * directory, and res reads those per-AAR directories. In res the order of steps is required:
 * readFramework and collectMacros fill publicFramework and macros before copyRes rewrites any file
 * and before clean filters the merged manifest. aapt then compiles the rewritten tree, and its
 * R.txt supplies every id for the navigation class and for the library R classes.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * The build's Android step, JDK only, run by Maven with the single-file source launcher.
 *
 *   unpack LIST REPO AAR_DIR CLASSES_DIR   unpacks each AAR named in LIST (a build-classpath file) into AAR_DIR/group_artifact
 *                                          and its classes.jar and libs/*.jar into CLASSES_DIR
 *   res --manifest M --res R --assets A --aars DIR... --framework APK --aapt AAPT --max-sdk N --out O --gen G --test-config F
 *                                          rewrites app and AAR resources for Debian's aapt (v1), merges the manifests,
 *                                          runs aapt and writes R for the app and every library package, and the
 *                                          properties that Robolectric reads
 */
public class AndroidBuild {
	static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
	/**
	 * Dropped and renamed directories and changed files, in processing order; written to
	 * rewrite-log.txt and counted in the summary.
	 */
	static final List<String> log = new ArrayList<>();

	public static void main(String[] args) throws Exception {
		if (args.length > 0 && args[0].equals("unpack")) unpack(args);
		else if (args.length > 0 && args[0].equals("res")) res(args);
		else throw new IllegalArgumentException("usage: unpack LIST REPO AAR_DIR CLASSES_DIR | res --options");
	}

	// ---------------------------------------------------------------- unpack

	static void unpack(String[] a) throws IOException {
		Path repo = Paths.get(a[2]).toAbsolutePath().normalize(), aarDir = Paths.get(a[3]), classes = Paths.get(a[4]);
		// Both outputs are emptied first, so files from an AAR that is no longer listed do not
		// survive a rerun.
		delete(aarDir);
		delete(classes);
		Files.createDirectories(aarDir);
		Files.createDirectories(classes);
		int n = 0;
		// Paths are joined by the platform path separator; an empty list file yields one blank
		// piece, which is skipped, so zero AARs are unpacked.
		for (String p : Files.readString(Paths.get(a[1])).trim().split(File.pathSeparator)) {
			if (p.isBlank()) continue;
			Path aar = Paths.get(p.trim()).toAbsolutePath().normalize();
			// For a/b/lib/1.0/lib-1.0.aar under REPO, c is 5, the group is a.b and the artifact
			// lib, giving the directory a.b_lib; fewer than four names below REPO make subpath
			// throw.
			Path rel = repo.relativize(aar);
			int c = rel.getNameCount();
			String group = rel.subpath(0, c - 3).toString().replace(File.separatorChar, '.');
			Path out = aarDir.resolve(group + "_" + rel.getName(c - 3));
			try (ZipFile zip = new ZipFile(aar.toFile())) {
				for (ZipEntry e : Collections.list(zip.entries())) {
					if (e.isDirectory()) continue;
					String name = e.getName();
					// All jars share one class directory, where a later entry with the same path
					// replaces an earlier one; a jar below a subdirectory of libs/ fails the
					// pattern and is copied as a plain file. Everything else but jni/, such as
					// res/, assets/, R.txt and AndroidManifest.xml, keeps its path under the AAR's
					// directory for the res mode.
					if (name.equals("classes.jar") || name.matches("libs/[^/]+\\.jar")) {
						try (InputStream in = zip.getInputStream(e)) { extractJar(in, classes); }
					} else if (!name.startsWith("jni/")) {
						Path f = out.resolve(name);
						Files.createDirectories(f.getParent());
						try (InputStream in = zip.getInputStream(e)) { Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING); }
					}
				}
			}
			n++;
		}
		System.out.println("[AndroidBuild] unpacked " + n + " AARs into " + aarDir + ", classes into " + classes);
	}

	/**
	 * Reads the nested jar as a stream; each Files.copy stops at the current entry's end, where
	 * ZipInputStream reports end of input. Manifests and module descriptors are skipped so none of
	 * them lands in the shared directory.
	 */
	static void extractJar(InputStream in, Path classes) throws IOException {
		ZipInputStream zin = new ZipInputStream(in);
		for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
			String name = e.getName();
			if (e.isDirectory() || name.equals("META-INF/MANIFEST.MF") || name.endsWith("module-info.class")) continue;
			Path f = classes.resolve(name);
			Files.createDirectories(f.getParent());
			Files.copy(zin, f, StandardCopyOption.REPLACE_EXISTING);
		}
	}

	// ---------------------------------------------------------------- res

	static Set<String> publicFramework = new HashSet<>();
	/**
	 * Macro name to trimmed body, from every AAR's values files; on a shared name the later AAR in
	 * sorted order wins, and the app's own res is never scanned.
	 */
	static Map<String, String> macros = new HashMap<>();
	/**
	 * Android attribute names already declared as a local android_ attr with a format; shared
	 * across every file, so each name is declared once.
	 */
	static Set<String> standInAttrs = new HashSet<>();
	static int maxSdk;

	static void res(String[] a) throws Exception {
		Map<String, List<String>> o = new HashMap<>();
		// Flag/value pairs from index 1, keyed without the two dashes; a repeated flag appends,
		// which is how several --aars directories arrive, while other options use only their first
		// value. An odd count of arguments after the mode runs past the array's end.
		for (int i = 1; i < a.length; i += 2) o.computeIfAbsent(a[i].substring(2), k -> new ArrayList<>()).add(a[i + 1]);
		Path manifest = Paths.get(o.get("manifest").get(0)), out = Paths.get(o.get("out").get(0)), gen = Paths.get(o.get("gen").get(0));
		String framework = o.get("framework").get(0), aapt = o.get("aapt").get(0);
		maxSdk = Integer.parseInt(o.get("max-sdk").get(0));
		delete(out);
		delete(gen);
		Files.createDirectories(out);
		Files.createDirectories(gen);

		// Must run before copyRes, rewrite and clean, which all test names against
		// publicFramework.
		readFramework(aapt, framework);
		List<Path> aars = new ArrayList<>();
		for (String d : o.getOrDefault("aars", List.of())) {
			// Each entry of an --aars directory is one unpacked AAR; sorting fixes the order,
			// which decides macro precedence, resource directory order and which file first
			// declares an android_ attr.
			try (Stream<Path> s = Files.list(Paths.get(d))) { s.sorted().forEach(aars::add); }
		}
		// Every library macro is known before the first file, the app's included, is rewritten.
		for (Path aar : aars) collectMacros(aar.resolve("res"));

		// resources: the app's first (highest precedence), then every library's
		List<String> resDirs = new ArrayList<>();
		Set<String> navigation = new TreeSet<>();
		if (copyRes(Paths.get(o.get("res").get(0)), out.resolve("res/app0"), navigation)) resDirs.add("res/app0");
		for (Path aar : aars) {
			if (copyRes(aar.resolve("res"), out.resolve("res/" + aar.getFileName()), navigation)) resDirs.add("res/" + aar.getFileName());
		}
		Path assets = out.resolve("assets");
		Files.createDirectories(assets);
		copyTree(Paths.get(o.get("assets").get(0)), assets);
		for (Path aar : aars) copyTree(aar.resolve("assets"), assets);

		String pkg = mergeManifests(manifest, aars, out.resolve("AndroidManifest.xml"));

		// --output-text-symbols makes aapt write R.txt into out for readSymbols below; -J with -m
		// puts the app's R.java in package directories under gen.
		List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
				"-M", out.resolve("AndroidManifest.xml").toString(), "-I", framework, "-J", gen.toString(),
				"-F", out.resolve("resources.ap_").toString(), "--output-text-symbols", out.toString()));
		for (String d : resDirs) { cmd.add("-S"); cmd.add(out.resolve(d).toString()); }
		cmd.add("-A");
		cmd.add(assets.toString());
		Files.writeString(out.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
		Process p = new ProcessBuilder(cmd).inheritIO().start();
		// inheritIO shows aapt's messages in the build output; a nonzero exit stops before R.txt
		// is read or any library R or test config is written.
		if (p.waitFor() != 0) throw new IllegalStateException("aapt failed, see the messages above");

		// R.navigation: aapt v1 has no navigation type, so the graphs went in as xml
		Map<String, String> symbols = readSymbols(out.resolve("R.txt"));
		// Each graph was compiled as xml, so its id is under "int xml <name>": if nav_graph has
		// 0x7f120000, R gains navigation.nav_graph = 0x7f120000, R.txt the line "int navigation
		// nav_graph 0x7f120000", and symbols the matching key for the library R classes.
		if (!navigation.isEmpty()) {
			Path r = gen.resolve(pkg.replace('.', '/') + "/R.java");
			StringBuilder nav = new StringBuilder("    public static final class navigation {\n");
			StringBuilder txt = new StringBuilder();
			for (String n : navigation) {
				String id = symbols.get("int xml " + n);
				nav.append("        public static final int ").append(n).append("=").append(id).append(";\n");
				txt.append("int navigation ").append(n).append(" ").append(id).append("\n");
				symbols.put("int navigation " + n, id);
			}
			String src = Files.readString(r);
			// The app's R.java is cut at its last closing brace, taken as the end of class R, and
			// the navigation class plus two closing braces are appended.
			int end = src.lastIndexOf('}');
			Files.writeString(r, src.substring(0, end) + nav + "    }\n}\n");
			Files.writeString(out.resolve("R.txt"), txt.toString(), StandardOpenOption.APPEND);
		}

		// an R for every library package, from its own R.txt with the final ids
		Map<String, Set<String>> byPackage = new TreeMap<>();
		for (Path aar : aars) {
			Path rtxt = aar.resolve("R.txt"), man = aar.resolve("AndroidManifest.xml");
			if (!Files.isRegularFile(rtxt) || !Files.isRegularFile(man) || Files.size(rtxt) == 0) continue;
			String lib = parse(man).getDocumentElement().getAttribute("package");
			if (lib.isEmpty() || lib.equals(pkg)) continue;
			Set<String> keys = byPackage.computeIfAbsent(lib, k -> new LinkedHashSet<>());
			for (String line : Files.readAllLines(rtxt)) {
				// Only "type kind name" is kept and the library's own ids are dropped, since
				// writeR takes each id from the app's R.txt; AARs sharing a package share one
				// ordered key set without duplicates.
				String[] f = line.split(" ", 4);
				if (f.length >= 3) keys.add(f[0] + " " + f[1] + " " + f[2]);
			}
		}
		List<String> missing = new ArrayList<>();
		for (Map.Entry<String, Set<String>> e : byPackage.entrySet()) writeR(gen, e.getKey(), e.getValue(), symbols, missing);
		Files.write(out.resolve("missing-r-symbols.txt"), missing);
		Files.write(out.resolve("rewrite-log.txt"), log);

		Path config = Paths.get(o.get("test-config").get(0));
		Files.createDirectories(config.getParent());
		Files.writeString(config, "android_merged_manifest=" + out.resolve("AndroidManifest.xml").toAbsolutePath() + "\n"
				+ "android_resource_apk=" + out.resolve("resources.ap_").toAbsolutePath() + "\n"
				+ "android_merged_assets=" + assets.toAbsolutePath() + "\n"
				+ "android_custom_package=" + pkg + "\n");
		System.out.println("[AndroidBuild] " + resDirs.size() + " resource dirs, " + byPackage.size() + " library R classes, "
				+ missing.size() + " library R symbols without a resource, " + log.size() + " rewrites");
	}

	/**
	 * A line such as "spec resource 0x01010000 android:attr/foo: flags=0x40000000" adds attr/foo,
	 * but only when the flags value has bit 0x40000000 set. stderr is merged into stdout so one
	 * reader drains all output, and waitFor follows the last line read.
	 */
	static void readFramework(String aapt, String framework) throws Exception {
		Process p = new ProcessBuilder(aapt, "dump", "resources", framework).redirectErrorStream(true).start();
		Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z]+/[^:]+): flags=0x([0-9a-f]+)");
		try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
			for (String line; (line = r.readLine()) != null; ) {
				Matcher m = spec.matcher(line);
				if (m.find() && (Long.parseLong(m.group(2), 16) & 0x40000000L) != 0) publicFramework.add(m.group(1));
			}
		}
		p.waitFor();
	}

	/**
	 * Reads every file whose parent directory name starts with values; a macro whose body contains
	 * '<' does not match.
	 */
	static void collectMacros(Path res) throws IOException {
		if (!Files.isDirectory(res)) return;
		Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
		try (Stream<Path> s = Files.walk(res)) {
			for (Path f : s.filter(x -> x.getParent().getFileName().toString().startsWith("values")).toList()) {
				Matcher m = macro.matcher(Files.readString(f));
				while (m.find()) macros.put(m.group(1), m.group(2).trim());
			}
		}
	}

	/** Copies one res dir with the rewrites that aapt v1 needs; false when there is nothing to copy. */
	static boolean copyRes(Path res, Path to, Set<String> navigation) throws IOException {
		if (!Files.isDirectory(res)) return false;
		boolean any = false;
		try (Stream<Path> dirs = Files.list(res)) {
			for (Path dir : dirs.sorted().toList()) {
				String name = dir.getFileName().toString();
				// A -vN qualifier above maxSdk drops the whole directory: with --max-sdk 30,
				// values-v31 and drawable-night-v33 go while values-v30 stays.
				Matcher v = Pattern.compile("-v(\\d+)(-|$)").matcher(name);
				if (v.find() && Integer.parseInt(v.group(1)) > maxSdk) {
					log.add("dropped " + res.relativize(dir) + " in " + res.getParent().getFileName());
					continue;
				}
				String target = name;
				if (name.equals("navigation") || name.startsWith("navigation-")) {
					target = "xml" + name.substring("navigation".length());
					log.add("navigation dir " + name + " compiled as " + target);
				}
				try (Stream<Path> files = Files.list(dir)) {
					for (Path f : files.sorted().toList()) {
						Path t = to.resolve(target).resolve(f.getFileName().toString());
						Files.createDirectories(t.getParent());
						String fn = f.getFileName().toString();
						if (fn.endsWith(".xml")) {
							if (!target.equals(name)) navigation.add(fn.substring(0, fn.length() - 4));
							Files.writeString(t, rewrite(Files.readString(f), name.startsWith("values"), f));
						} else {
							Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
						}
						any = true;
					}
				}
			}
		}
		return any;
	}

	static final Pattern ANDROID_ATTR = Pattern.compile("\\s+android:([A-Za-z_]+)=\"([^\"]*)\"");
	/**
	 * The type is optional, so ?android:foo is checked as attr/foo, and names may contain dots, as
	 * style names do.
	 */
	static final Pattern ANDROID_REF = Pattern.compile("[@?]android:(?:([a-z]+)/)?([A-Za-z0-9_.]+)");
	static final Pattern STYLEABLE_ATTR = Pattern.compile("<attr\\b([^>]*?)\\bname=\"android:([A-Za-z_]+)\"([^>]*?)(/>|>(.*?)</attr>)", Pattern.DOTALL);
	static final Pattern ITEM = Pattern.compile("<item name=\"android:([A-Za-z_]+)\"[^>]*?(/>|>(.*?)</item>)", Pattern.DOTALL);

	static String rewrite(String x, boolean values, Path file) {
		String before = x;
		// Macro definitions are removed, then every @macro/name is replaced by its body and an
		// unknown name stays as it is; quoteReplacement keeps a $ or backslash in a body literal.
		// With <macro name="m">@string/x</macro> in some library, android:text="@macro/m" becomes
		// android:text="@string/x".
		if (x.contains("<macro ")) x = x.replaceAll("\\s*<macro name=\"[^\"]+\">[^<]*</macro>", "");
		if (x.contains("@macro/")) {
			Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(x);
			StringBuilder sb = new StringBuilder();
			while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
			m.appendTail(sb);
			x = sb.toString();
		}
		x = x.replaceAll("@navigation/", "@xml/");
		if (values) {
			x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
			x = x.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
			// A public framework attr is reduced to a bare reference, dropping any format or body.
			// Otherwise, for android:foo the first occurrence in any file becomes <attr
			// name="android_foo" format="..."/>, with the format copied from the original or float
			// when it has none, and each later occurrence is a bare <attr name="android_foo"/>.
			x = replace(STYLEABLE_ATTR, x, m -> {
				String a = m.group(2);
				if (publicFramework.contains("attr/" + a)) return "<attr name=\"android:" + a + "\"/>";
				// an attribute newer than the framework aapt knows: a local stand-in keeps the styleable's field
				Matcher f = Pattern.compile("format=\"([^\"]+)\"").matcher(m.group(1) + m.group(3));
				boolean first = standInAttrs.add(a);
				return first ? "<attr name=\"android_" + a + "\" format=\"" + (f.find() ? f.group(1) : "float") + "\"/>"
						: "<attr name=\"android_" + a + "\"/>";
			});
			// A style item is kept only when its attribute is public and every framework reference
			// in it is known; otherwise the whole item is removed.
			x = replace(ITEM, x, m -> publicFramework.contains("attr/" + m.group(1)) && knownRefs(m.group()) ? m.group() : "");
		} else {
			// Outside values, a quoted "@id/x" becomes "@+id/x", which makes aapt create the id
			// where it is first referenced.
			x = x.replaceAll("\"@id/", "\"@+id/");
		}
		// Runs on every file: an android:X attribute is dropped when X is not a public framework
		// attr or its value names an unknown framework resource.
		x = replace(ANDROID_ATTR, x, m -> publicFramework.contains("attr/" + m.group(1)) && knownRefs(m.group(2)) ? m.group() : "");
		if (values) {
			// a values item that names a framework resource aapt doesn't know
			x = replace(Pattern.compile("<item[^>]*>([^<]*)</item>"), x, m -> knownRefs(m.group(1)) ? m.group() : "");
		}
		if (!x.equals(before)) log.add("rewrote " + file);
		return x;
	}

	static boolean knownRefs(String s) {
		Matcher m = ANDROID_REF.matcher(s);
		while (m.find()) {
			String type = m.group(1) == null ? "attr" : m.group(1);
			if (!publicFramework.contains(type + "/" + m.group(2))) return false;
		}
		return true;
	}

	interface Fn { String apply(Matcher m); }

	static String replace(Pattern p, String s, Fn f) {
		Matcher m = p.matcher(s);
		StringBuilder sb = new StringBuilder();
		while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m)));
		m.appendTail(sb);
		return sb.toString();
	}

	// ---------------------------------------------------------------- manifest

	static String mergeManifests(Path appManifest, List<Path> aars, Path to) throws Exception {
		Document doc = parse(appManifest);
		Element root = doc.getDocumentElement();
		String pkg = root.getAttribute("package");
		Element app = child(root, "application");
		// Each AAR manifest is folded in, in sorted AAR order; only uses-permission, permission,
		// queries and application children are merged, and other top-level tags are ignored.
		for (Path aar : aars) {
			Path m = aar.resolve("AndroidManifest.xml");
			if (!Files.isRegularFile(m)) continue;
			Element lib = parse(m).getDocumentElement();
			for (Element e : children(lib)) {
				switch (e.getTagName()) {
					case "uses-permission", "permission" -> addUnique(root, e, app);
					case "queries" -> {
						Element q = child(root, "queries");
						if (q == null) { q = doc.createElement("queries"); root.insertBefore(q, app); }
						for (Element c : children(e)) addUnique(q, c, null);
					}
					case "application" -> {
						NamedNodeMap attrs = e.getAttributes();
						for (int i = 0; i < attrs.getLength(); i++) {
							Attr at = (Attr) attrs.item(i);
							// A library's application attribute is copied only when the app lacks
							// it, so the app's value wins, then the first AAR in sorted order;
							// icon and roundIcon are never copied.
							if (ANDROID_NS.equals(at.getNamespaceURI()) && !app.hasAttributeNS(ANDROID_NS, at.getLocalName())
									&& !at.getLocalName().equals("icon") && !at.getLocalName().equals("roundIcon")) {
								app.setAttributeNS(ANDROID_NS, "android:" + at.getLocalName(), at.getValue());
							}
						}
						for (Element c : children(e)) {
							Element same = named(app, c.getTagName(), c.getAttributeNS(ANDROID_NS, "name"));
							if (same == null) app.appendChild(doc.importNode(c, true));
							else for (Element cc : children(c)) addUnique(same, cc, null);
						}
					}
					default -> { }
				}
			}
		}
		clean(root, pkg);
		Transformer t = TransformerFactory.newInstance().newTransformer();
		t.setOutputProperty(OutputKeys.INDENT, "yes");
		t.transform(new DOMSource(doc), new StreamResult(to.toFile()));
		return pkg;
	}

	/**
	 * getAttributeNS gives an empty string when android:name is absent, so a nameless element is
	 * skipped whenever the parent already has a nameless one with the same tag, such as a second
	 * intent-filter.
	 */
	static void addUnique(Element parent, Element e, Node before) {
		String name = e.getAttributeNS(ANDROID_NS, "name");
		if (named(parent, e.getTagName(), name) != null) return;
		Node n = parent.getOwnerDocument().importNode(e, true);
		if (before != null) parent.insertBefore(n, before); else parent.appendChild(n);
	}

	static Element named(Element parent, String tag, String name) {
		for (Element c : children(parent)) {
			if (c.getTagName().equals(tag) && c.getAttributeNS(ANDROID_NS, "name").equals(name)) return c;
		}
		return null;
	}

	/** ${applicationId} filled in; tools: and framework attributes newer than aapt's framework dropped. */
	static void clean(Element e, String pkg) {
		NamedNodeMap attrs = e.getAttributes();
		// Walks backward because removing an attribute shifts the later indexes in the live
		// NamedNodeMap.
		for (int i = attrs.getLength() - 1; i >= 0; i--) {
			Attr a = (Attr) attrs.item(i);
			if ("http://schemas.android.com/tools".equals(a.getNamespaceURI())
					|| (ANDROID_NS.equals(a.getNamespaceURI()) && !publicFramework.contains("attr/" + a.getLocalName()))) {
				e.removeAttributeNode(a);
			} else {
				a.setValue(a.getValue().replace("${applicationId}", pkg));
			}
		}
		for (Element c : children(e)) clean(c, pkg);
	}

	static Document parse(Path f) throws Exception {
		DocumentBuilderFactory f0 = DocumentBuilderFactory.newInstance();
		f0.setNamespaceAware(true);
		return f0.newDocumentBuilder().parse(f.toFile());
	}

	static Element child(Element e, String tag) {
		for (Element c : children(e)) if (c.getTagName().equals(tag)) return c;
		return null;
	}

	static List<Element> children(Element e) {
		List<Element> l = new ArrayList<>();
		for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element c) l.add(c);
		return l;
	}

	// ---------------------------------------------------------------- R

	/** "int attr foo" -> "0x7f010000", "int[] styleable Foo" -> "{ 0x.., 0x.. }" */
	static Map<String, String> readSymbols(Path rtxt) throws IOException {
		Map<String, String> m = new HashMap<>();
		for (String line : Files.readAllLines(rtxt)) {
			// At most four fields, so a styleable array value, which holds spaces, stays whole in
			// the fourth; shorter lines are skipped.
			String[] f = line.split(" ", 4);
			if (f.length == 4) m.put(f[0] + " " + f[1] + " " + f[2], f[3]);
		}
		return m;
	}

	/**
	 * Fields are grouped into one nested class per kind, sorted by kind, with int[] for styleable
	 * arrays, and a key without an id goes to missing and gets no field. Key "int string title"
	 * with id 0x7f0f0001 in package a.b gives gen/a/b/R.java with string.title = 0x7f0f0001.
	 */
	static void writeR(Path gen, String pkg, Set<String> keys, Map<String, String> symbols, List<String> missing) throws IOException {
		Map<String, StringBuilder> types = new TreeMap<>();
		for (String k : keys) {
			String[] f = k.split(" ");
			String v = symbols.get(k);
			if (v == null) { missing.add(pkg + " " + k); continue; }
			StringBuilder b = types.computeIfAbsent(f[1], t -> new StringBuilder());
			if (f[0].equals("int[]")) b.append("        public static final int[] ").append(f[2]).append(" = ").append(v).append(";\n");
			else b.append("        public static final int ").append(f[2]).append(" = ").append(v).append(";\n");
		}
		StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n    private R() {}\n");
		for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
			src.append("    public static final class ").append(t.getKey()).append(" {\n        private ").append(t.getKey())
					.append("() {}\n").append(t.getValue()).append("    }\n");
		}
		Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
		Files.createDirectories(f.getParent());
		Files.writeString(f, src.append("}\n").toString());
	}

	// ---------------------------------------------------------------- files

	static void copyTree(Path from, Path to) throws IOException {
		if (!Files.isDirectory(from)) return;
		try (Stream<Path> s = Files.walk(from)) {
			for (Path f : s.filter(Files::isRegularFile).toList()) {
				Path t = to.resolve(from.relativize(f).toString());
				Files.createDirectories(t.getParent());
				Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
			}
		}
	}

	/**
	 * Reverse path order puts children before their parent, so every directory is empty when
	 * deleted; a missing path is a no-op.
	 */
	static void delete(Path p) throws IOException {
		if (!Files.exists(p)) return;
		try (Stream<Path> s = Files.walk(p)) {
			for (Path f : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(f);
		}
	}
}
