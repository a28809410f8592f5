#!/usr/bin/env python3
"""Android build step for a plain Maven build (no Gradle, no Android SDK). Run by exec-maven-plugin
in generate-sources, after maven-dependency-plugin copied the AARs (with their POMs) into
target/aars/{main,test} (repository layout).

 1. target/src-main/  = symlinks to the files of src/main/java NOT listed in build-excludes.txt
                        (+ the generated R.java files); it is the pom's <sourceDirectory>.
 2. AAR classes.jar (+ libs/*.jar) -> target/classes (main) / target/test-classes (test scope).
 3. AAR res/ -> target/aar-res/<lib>/, rewritten so that aapt v1 (Debian 10.0.0) accepts it
    against the API-29 framework-res.apk (details in fix_xml()).
 4. aapt package -> target/resources.ap_ (+ app R.java, R.txt); the libraries' R.java are made
    from each AAR's R.txt with the final ids from the app's R.txt.
 5. target/test-classes/com/android/tools/test_config.properties for Robolectric.
 6. R.java for each module package whose code names its own R (com.talmero.pcgo.home.R, ...): the app's
    own symbols, plus the library symbols that the sources name, all with the one table's ids.
"""
import fnmatch, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from jetify import jetify_bytes  # noqa: E402

BASE = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
T = os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else os.path.join(BASE, "target")
SRC = os.path.join(BASE, "src/main/java")
RES = os.environ.get("ANDROID_RES") or os.path.join(BASE, "src/main/res")
ASSETS = os.path.join(BASE, "src/main/assets")
MANIFEST = os.path.join(BASE, "src/main/AndroidManifest.xml")
EXCLUDES = os.environ.get("BUILD_EXCLUDES") or os.path.join(BASE, "build-excludes.txt")
FRAMEWORK = os.environ.get("ANDROID_FRAMEWORK_RES", "/usr/share/android-framework-res/framework-res.apk")
AAPT = os.environ.get("AAPT", "aapt")
MAX_API = 29  # resource dirs qualified -v30 and up are dropped (they need a newer framework-res)
OUT_SRC = os.path.join(T, "src-main")
JETIFY_LIBS = {"com.alibaba.arouter-api", "com.alibaba.android.vlayout"}  # built against the old support library, which AndroidX replaces
NS = "{http://maven.apache.org/POM/4.0.0}"


def log(*a):
    print("[android-prep]", *a, flush=True)


# ---------------------------------------------------------------- 1. source subset
def source_farm():
    pats = []
    if os.path.exists(EXCLUDES):
        for l in open(EXCLUDES, encoding="utf-8"):
            l = l.split("#", 1)[0].strip()
            if l:
                pats.append(l[len("src/main/java/"):] if l.startswith("src/main/java/") else l)
    used = set()
    shutil.rmtree(OUT_SRC, ignore_errors=True)
    n_in = n_out = 0
    for root, _, files in os.walk(SRC):
        for f in files:
            if not f.endswith((".kt", ".java")):
                continue
            rel = os.path.relpath(os.path.join(root, f), SRC)
            hit = [p for p in pats if rel == p or fnmatch.fnmatchcase(rel, p) or rel.startswith(p.rstrip("/") + "/")]
            if hit:
                used.update(hit); n_out += 1; continue
            dst = os.path.join(OUT_SRC, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(os.path.join(root, f), dst)
            n_in += 1
    # stubs/: stand-ins for outside code (Tencent Mars, the game's server ...), always in the build
    stubs = os.path.join(BASE, "stubs")
    for root, _, files in os.walk(stubs):
        for f in files:
            if f.endswith((".kt", ".java")):
                dst = os.path.join(OUT_SRC, os.path.relpath(os.path.join(root, f), stubs))
                if not os.path.exists(dst):
                    os.makedirs(os.path.dirname(dst), exist_ok=True)
                    os.symlink(os.path.join(root, f), dst)
    for p in pats:
        if p not in used:
            log("warning: build-excludes.txt entry matches no file:", p)
    log(f"sources: {n_in} in the build, {n_out} left out by build-excludes.txt")


# ---------------------------------------------------------------- 2. AARs
def aars(scope):
    d = os.path.join(T, "aars", scope)
    out = []
    for root, _, files in os.walk(d):
        for f in files:
            if f.endswith(".aar"):
                rel = os.path.relpath(root, d).split(os.sep)  # group.../artifact/version
                if len(rel) < 3:
                    continue
                g, a, v = ".".join(rel[:-2]), rel[-2], rel[-1]
                out.append({"g": g, "a": a, "v": v, "file": os.path.join(root, f),
                            "pom": os.path.join(root, f[:-4] + ".pom"), "id": f"{g}.{a}"})
    return out


def extract(lib):
    d = os.path.join(T, "aar", lib["id"])
    lib["dir"] = d
    stamp = os.path.join(d, ".stamp")
    key = f"{lib['file']} {os.path.getsize(lib['file'])}"
    if os.path.exists(stamp) and open(stamp).read() == key:
        return False
    shutil.rmtree(d, ignore_errors=True)
    with zipfile.ZipFile(lib["file"]) as z:
        for n in z.namelist():
            if not n.startswith("jni/"):
                z.extract(n, d)
    open(stamp, "w").write(key)
    return True


def unpack_classes(libs, dest):
    stamp = os.path.join(dest, ".aar-classes-stamp")
    key = "\n".join(sorted(l["file"] for l in libs))
    if os.path.exists(stamp) and open(stamp).read() == key:
        return
    os.makedirs(dest, exist_ok=True)
    seen = {}
    for lib in libs:
        jars = [os.path.join(lib["dir"], "classes.jar")]
        ld = os.path.join(lib["dir"], "libs")
        if os.path.isdir(ld):
            jars += [os.path.join(ld, j) for j in sorted(os.listdir(ld)) if j.endswith(".jar")]
        for j in jars:
            if not os.path.exists(j):
                continue
            with zipfile.ZipFile(j) as z:
                for n in z.namelist():
                    if n.endswith("/") or n == "META-INF/MANIFEST.MF" or re.match(r"META-INF/[^/]+\.(SF|RSA|DSA)$", n) \
                            or n == "module-info.class":
                        continue
                    if n in seen and not n.startswith("META-INF/services/"):
                        log(f"warning: {n} in both {seen[n]} and {lib['id']}")
                    p = os.path.join(dest, n)
                    os.makedirs(os.path.dirname(p), exist_ok=True)
                    data = z.read(n)
                    if lib["id"] in JETIFY_LIBS and n.endswith(".class"):
                        data = jetify_bytes(data)
                    if n.startswith("META-INF/services/") and n in seen:  # merge service files
                        data = open(p, "rb").read() + b"\n" + data
                    open(p, "wb").write(data)
                    seen[n] = lib["id"]
    open(stamp, "w").write(key)
    log(f"classes of {len(libs)} AARs unpacked into {os.path.relpath(dest, BASE)}")


def pom_deps(lib):
    if not os.path.exists(lib["pom"]):
        return []
    r = ET.parse(lib["pom"]).getroot()
    out = []
    for d in r.findall(f"{NS}dependencies/{NS}dependency"):
        out.append(d.findtext(NS + "groupId") + "." + d.findtext(NS + "artifactId"))
    return out


def topo(libs):
    """dependents before their dependencies, so a library's res overrides what it depends on"""
    by = {l["id"]: l for l in libs}
    order, state = [], {}

    def visit(i):
        if state.get(i):
            return
        state[i] = 1
        for d in pom_deps(by[i]):
            if d in by:
                visit(d)
        order.append(by[i])
    for i in sorted(by):
        visit(i)
    return order[::-1]


# ---------------------------------------------------------------- 3. res for aapt v1
def fix_xml(s, macros, values):
    # aapt2-only <macro>: inline @macro/x references, drop the definitions
    s = re.sub(r"<macro\s+name=\"[^\"]+\"\s*>.*?</macro>\s*", "", s, flags=re.S)
    for _ in range(3):
        s = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), s)
    # <id name="x"/> shorthand -> <item type="id" .../>
    s = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', s)
    # declare-styleable may not re-give a format to a framework attr
    s = re.sub(r"<attr\s+format=\"[^\"]*\"\s+name=\"(android:[^\"]+)\"\s*/>", r'<attr name="\1"/>', s)
    s = re.sub(r"<attr\s+name=\"(android:[^\"]+)\"\s+format=\"[^\"]*\"\s*/>", r'<attr name="\1"/>', s)
    # android:lStar is API 31
    s = re.sub(r"\s*<attr name=\"android:lStar\"\s*/>", "", s)
    s = re.sub(r"\s+android:lStar=\"[^\"]*\"", "", s)
    # <dimen>30%</dimen> (fraction) is aapt2-only
    s = re.sub(r"<dimen\s+name=\"([^\"]+)\"\s*>\s*([-0-9.]+%p?)\s*</dimen>",
               r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
    if not values:  # aapt v1 wants @+id for forward references inside a layout
        s = s.replace('"@id/', '"@+id/')
    return s


def sanitize(libs):
    macros = {}
    for lib in libs:
        r = os.path.join(lib["dir"], "res")
        if os.path.isdir(r):
            for d in os.listdir(r):
                if d.startswith("values"):
                    for f in os.listdir(os.path.join(r, d)):
                        s = open(os.path.join(r, d, f), encoding="utf-8").read()
                        for m in re.finditer(r"<macro\s+name=\"([^\"]+)\"\s*>(.*?)</macro>", s, re.S):
                            macros[m.group(1)] = m.group(2).strip()
    dirs = []
    for lib in libs:
        src = os.path.join(lib["dir"], "res")
        if not os.path.isdir(src) or not os.listdir(src):
            continue
        dst = os.path.join(T, "aar-res", lib["id"])
        shutil.rmtree(dst, ignore_errors=True)
        for d in sorted(os.listdir(src)):
            m = re.search(r"-v(\d+)(-|$)", d)
            if m and int(m.group(1)) > MAX_API:
                continue
            os.makedirs(os.path.join(dst, d), exist_ok=True)
            for f in os.listdir(os.path.join(src, d)):
                sp, dp = os.path.join(src, d, f), os.path.join(dst, d, f)
                if f.endswith(".xml"):
                    s = open(sp, encoding="utf-8").read()
                    open(dp, "w", encoding="utf-8").write(fix_xml(s, macros, d.startswith("values")))
                else:
                    shutil.copyfile(sp, dp)
        dirs.append(dst)
    return dirs


# ---------------------------------------------------------------- 4. aapt + R classes
def manifest_package(path):
    m = re.search(r"package=\"([^\"]+)\"", open(path, encoding="utf-8").read())
    return m.group(1) if m else None


def read_rtxt(path):
    out = {}
    for l in open(path, encoding="utf-8"):
        p = l.rstrip("\n").split(" ", 3)
        if len(p) == 4:
            out[(p[1], p[2])] = (p[0], p[3])
    return out


def write_r(pkg, symbols, app, lib_id):
    classes, missing = {}, 0
    for (typ, name), (jt, val) in symbols.items():
        if (typ, name) in app:
            jt, val = app[(typ, name)]
        else:
            missing += 1
            if jt == "int[]":
                val = "{ }"
            elif typ == "styleable":
                # an attr dropped for aapt v1 (e.g. android:lStar): reuse the index of the same-named
                # app attr if there is one (X_lStar for X_android_lStar), else an index that is never set
                alt = app.get((typ, name.replace("_android_", "_")))
                val = alt[1] if alt else "0x7fffffff"
            else:
                val = "0"
        classes.setdefault(typ, []).append((jt, name, val))
    lines = [f"/* generated by tools/android-prep.py from {lib_id}/R.txt */", f"package {pkg};", "",
             "public final class R {"]
    for typ in sorted(classes):
        lines.append(f"  public static final class {typ} {{")
        for jt, name, val in sorted(classes[typ], key=lambda x: x[1]):
            v = "{" + val.strip()[1:-1] + "}" if jt == "int[]" else val
            lines.append(f"    public static final {jt} {name} = {v};")
        lines.append("  }")
    lines.append("}")
    p = os.path.join(OUT_SRC, *pkg.split("."), "R.java")
    os.makedirs(os.path.dirname(p), exist_ok=True)
    if os.path.exists(p):  # two AARs, one package: merge by appending is not valid Java; keep first
        log(f"warning: R for {pkg} already written, {lib_id} skipped")
        return missing
    open(p, "w", encoding="utf-8").write("\n".join(lines) + "\n")
    return missing


def aapt(libs, res_dirs, manifest):
    app_pkg = manifest_package(MANIFEST)
    assets = os.path.join(T, "assets-merged")
    shutil.rmtree(assets, ignore_errors=True)
    for lib in libs[::-1] + [{"dir": os.path.dirname(ASSETS)}]:  # app last = wins
        a = os.path.join(lib["dir"], "assets")
        if os.path.isdir(a):
            shutil.copytree(a, assets, dirs_exist_ok=True)
    sym = os.path.join(T, "aapt")
    os.makedirs(sym, exist_ok=True)
    os.makedirs(os.path.join(OUT_SRC, *app_pkg.split(".")), exist_ok=True)
    cmd = [AAPT, "package", "-f", "-m", "-J", OUT_SRC, "--output-text-symbols", sym, "-M", manifest,
           "-I", FRAMEWORK, "--auto-add-overlay", "-F", os.path.join(T, "resources.ap_")]
    if os.path.isdir(RES):
        cmd += ["-S", RES]
    for d in res_dirs:
        cmd += ["-S", d]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    errs = [l for l in (r.stdout + r.stderr).splitlines() if l.strip() and "nothing matches overlay file" not in l]
    if r.returncode != 0:
        print("\n".join(errs), file=sys.stderr)
        sys.exit(f"aapt failed ({r.returncode})")
    app = read_rtxt(os.path.join(sym, "R.txt"))
    n = missing = 0
    for lib in libs:
        rt = os.path.join(lib["dir"], "R.txt")
        pkg = manifest_package(os.path.join(lib["dir"], "AndroidManifest.xml"))
        if not pkg or pkg == app_pkg or not os.path.exists(rt) or os.path.getsize(rt) == 0:
            continue
        missing += write_r(pkg, read_rtxt(rt), app, lib["id"])
        n += 1
    module_r(app_pkg, app)
    log(f"aapt: resources.ap_ + R for {app_pkg} and {n} library packages "
        f"({missing} library symbols not in the table, given placeholder values)")
    return app_pkg


# A module's own R names some resources otherwise than the app's one table: in the original build the game module's
# layout f (the account helper's fields) was a file of its own beside the common module's alert f, and a binding's
# short id and the code's long id named one view (the room's bottom bar; the in-game settings' first tab).
MODULE_ALIASES = {
    "com.talmero.pcgo.game": {("layout", "f"): "game_account_helper", ("id", "game_setting_default_tab"): "v2"},
    "com.talmero.app.modules.room": {("id", "bottomOperationView"): "a2"},
}


def module_r(app_pkg, app):
    """the app is built from many modules, each naming R in its own package; all share the app's table.
    Each gets the symbols whose names the sources use (a styleable's entries go with it)."""
    pkgs, words = set(), set()
    for root, _, files in os.walk(OUT_SRC):
        for f in files:
            if not f.endswith((".kt", ".java")) or f == "R.java":
                continue
            s = open(os.path.join(root, f), encoding="utf-8", errors="replace").read()
            pkg = re.search(r"^\s*package\s+([\w.]+)", s, re.M)
            pkgs.update(re.findall(r"^\s*import\s+([\w.]+)\.R(?:\.\w+)*(?:\s+as\s+\w+)?\s*;?\s*$", s, re.M))
            if pkg and re.search(r"(?<![\w.])R\.(?:id|layout|string|drawable|color|dimen|style|styleable|attr|anim|array|raw|font|mipmap|integer|bool|xml|animator|plurals|menu)\b", s):
                pkgs.add(pkg.group(1))
            words.update(re.findall(r"\w+", s))
    syms = {k: v for k, v in app.items() if k[1] in words or k[1].split("_")[0] in words}
    made = 0
    for pkg in sorted(pkgs):
        if pkg == app_pkg or os.path.exists(os.path.join(OUT_SRC, *pkg.split("."), "R.java")):
            continue
        if any(os.path.exists(os.path.join(SRC, *pkg.split("."), "R" + e)) for e in (".java", ".kt")):
            continue
        own = dict(app)
        for (typ, name), other in MODULE_ALIASES.get(pkg, {}).items():
            own[(typ, name)] = app[(typ, other)]
        write_r(pkg, syms, own, app_pkg)
        made += 1
    log(f"R for {made} module packages ({len(syms)} symbols each)")


def build_manifest():
    """The manifest for aapt and Robolectric: src/main/AndroidManifest.xml, less the
    <application android:name> while that class is left out of the build."""
    s = open(MANIFEST, encoding="utf-8").read()
    m = re.search(r'(<application\b[^>]*?)\s+android:name="([^"]+)"', s)
    if m:
        cls = m.group(2)
        if cls.startswith("."):
            cls = manifest_package(MANIFEST) + cls
        rel = cls.replace(".", "/")
        if not any(os.path.exists(os.path.join(OUT_SRC, rel + e)) for e in (".java", ".kt")):
            log(f"manifest: application class {cls} is left out, the app runs with android.app.Application")
            s = s[:m.start()] + m.group(1) + s[m.end():]
    out = os.path.join(T, "AndroidManifest.xml")
    open(out, "w", encoding="utf-8").write(s)
    return out


# ---------------------------------------------------------------- main
def main():
    source_farm()
    manifest = build_manifest()
    main_libs = aars("main")
    test_libs = aars("test")
    for lib in main_libs + test_libs:
        extract(lib)
    unpack_classes(main_libs, os.path.join(T, "classes"))
    unpack_classes(test_libs, os.path.join(T, "test-classes"))
    ordered = topo(main_libs)
    res_dirs = sanitize(ordered)
    pkg = aapt(ordered, res_dirs, manifest)
    subprocess.run([sys.executable, os.path.join(BASE, "tools", "gen-bindings.py"), BASE, OUT_SRC], check=True)
    tc = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(tc, exist_ok=True)
    with open(os.path.join(tc, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={manifest}\n"
                f"android_resource_apk={os.path.join(T, 'resources.ap_')}\n"
                f"android_custom_package={pkg}\n")


main()
