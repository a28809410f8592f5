#!/usr/bin/env python3
"""View-binding classes for the build, generated from src/main/res/layout the way the Android build does.

Usage: python3 tools/gen-bindings.py <project dir> <out src dir>   (android-prep.py calls it after aapt)

 1. Each *Binding class that a source in <out src dir> (or a test) imports from a `.databinding.` package and that no
    file of src/main/java defines is written into <out src dir>, in the importers' package, from the layout
    whose name is the class name in snake_case (RoomActivityBinding <- layout/room_activity.xml), and
    likewise each binding of a layout that such a layout <include>s. The form is that of the given bindings
    in com/talmero/app/modules/room/databinding: a public final field per view with an id (camelCased id),
    getRoot(), inflate(LayoutInflater[, ViewGroup, boolean]) (a <merge> layout: inflate(LayoutInflater,
    ViewGroup)) and bind(View), which throws naming the first id that is missing.
 2. Obfuscated styleable index names (R.styleable.W) cannot be produced by aapt, whose constants are named
    <styleable>_<attr>. The obfuscated styleables (declare-styleable "R", "a") therefore name their attrs
    after the index names (attr W in styleable R gives R_W); each generated R.java gets `int W = R_W;` for
    every such name the sources use that the table lacks.
"""
import os, re, sys
import xml.etree.ElementTree as ET

BASE = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
OUT = os.path.abspath(sys.argv[2] if len(sys.argv) > 2 else os.path.join(BASE, "target", "src-main"))
SRC = os.path.join(BASE, "src/main/java")
LAYOUTS = os.path.join(os.environ.get("ANDROID_RES") or os.path.join(BASE, "src/main/res"), "layout")
AND = "{http://schemas.android.com/apk/res/android}"
KEYWORDS = {"abstract", "assert", "boolean", "break", "byte", "case", "catch", "char", "class", "const", "continue",
            "default", "do", "double", "else", "enum", "extends", "final", "finally", "float", "for", "goto", "if",
            "implements", "import", "instanceof", "int", "interface", "long", "native", "new", "package", "private",
            "protected", "public", "return", "short", "static", "strictfp", "super", "switch", "synchronized", "this",
            "throw", "throws", "transient", "try", "void", "volatile", "while", "true", "false", "null"}
VIEW_PKG = {"View", "ViewGroup", "ViewStub", "SurfaceView", "TextureView"}


def log(*a):
    print("[gen-bindings]", *a, flush=True)


def sources():
    """the main sources in the build and the tests"""
    for top in (OUT, os.path.join(BASE, "src/test/java")):
        for root, _, files in os.walk(top):
            for f in files:
                if f.endswith((".kt", ".java")) and f != "R.java":
                    yield os.path.join(root, f)


def snake(n):
    return re.sub(r"(?<=[a-z0-9])([A-Z])", r"_\1", n).lower()


def camel(n):
    p = n.split("_")
    return p[0] + "".join(x[:1].upper() + x[1:] for x in p[1:])


def java_type(tag, el):
    if tag == "view":
        tag = el.get("class")
    if "." not in tag:
        if tag in VIEW_PKG:
            return "android.view." + tag
        if tag == "WebView":
            return "android.webkit.WebView"
        return "android.widget." + tag
    return tag.replace("$", ".")


def ident(i):
    f = camel(i)
    return f + "_" if f in KEYWORDS else f


def parse(layout):
    """-> (root type or None for <merge>, root id, [(id, type, include layout or None)])"""
    tree = ET.parse(os.path.join(LAYOUTS, layout + ".xml")).getroot()
    rid = None
    if tree.tag != "merge":
        rid = (tree.get(AND + "id") or "").split("/")[-1] or None
    views, seen = [], set()
    for el in tree.iter():
        if el is tree:
            continue
        i = (el.get(AND + "id") or "").split("/")[-1]
        if not i or i in seen or i == rid:
            continue
        seen.add(i)
        if el.tag == "include":
            views.append((i, None, el.get("layout").split("/")[-1]))
        else:
            views.append((i, java_type(el.tag, el), None))
    root = None if tree.tag == "merge" else java_type(tree.tag, tree)
    if rid:
        views.insert(0, (rid, root, None))
    return root, rid, views


def binding_name(layout):
    return "".join(p[:1].upper() + p[1:] for p in layout.split("_")) + "Binding"


def generate(pkg, name, layout, app_pkg, todo):
    root, rid, views = parse(layout)
    gone = sorted({t for _, t, inc in views if t and not available(t)} | ({root} if root and not available(root) else set()))
    if gone:
        return gone
    rtype = root or "android.view.View"
    fields = []  # (field, type, id, include binding)
    for i, t, inc in views:
        if inc:
            fields.append((ident(i), binding_name(inc), i, inc))
            todo.append((pkg, binding_name(inc), inc))
        else:
            fields.append((ident(i), t, i, None))
    root_field = "rootView_" if any(f == "rootView" for f, *_ in fields) else "rootView"
    L = [f"// Generated by tools/gen-bindings.py from res/layout/{layout}.xml. Do not edit.",
         f"package {pkg};", "",
         "import android.view.LayoutInflater;", "import android.view.View;", "import android.view.ViewGroup;",
         "import androidx.annotation.NonNull;", "import androidx.annotation.Nullable;",
         "import androidx.viewbinding.ViewBinding;", "import androidx.viewbinding.ViewBindings;",
         f"import {app_pkg}.R;", "",
         f"public final class {name} implements ViewBinding {{",
         f"  @NonNull public final {rtype} {root_field};", ""]
    for f, t, i, inc in fields:
        L.append(f"  @NonNull public final {t} {f};")
        L.append("")
    params = [f"@NonNull {rtype} {root_field}"] + [f"@NonNull {t} {f}" for f, t, i, inc in fields]
    L.append(f"  private {name}(" + ", ".join(params) + ") {")
    L.append(f"    this.{root_field} = {root_field};")
    for f, *_ in fields:
        L.append(f"    this.{f} = {f};")
    L += ["  }", "", "  @Override", "  @NonNull", f"  public {rtype} getRoot() {{", f"    return {root_field};", "  }", ""]
    if root is None:
        L += ["  @NonNull",
              f"  public static {name} inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {{",
              "    if (parent == null) {", '      throw new NullPointerException("parent");', "    }",
              f"    inflater.inflate(R.layout.{layout}, parent);", "    return bind(parent);", "  }", ""]
    else:
        L += ["  @NonNull", f"  public static {name} inflate(@NonNull LayoutInflater inflater) {{",
              "    return inflate(inflater, null, false);", "  }", "",
              "  @NonNull",
              f"  public static {name} inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,",
              "      boolean attachToParent) {",
              f"    View root = inflater.inflate(R.layout.{layout}, parent, false);",
              "    if (attachToParent) {", "      parent.addView(root);", "    }", "    return bind(root);", "  }", ""]
    L += ["  @NonNull", f"  public static {name} bind(@NonNull View rootView) {{"]
    args = []
    body = []
    for f, t, i, inc in fields:
        if i == rid:
            body.append(f"      {t} {f} = ({t}) rootView;")
        elif inc:
            body += [f"      id = R.id.{i};", f"      View {f}View = ViewBindings.findChildViewById(rootView, id);",
                     f"      if ({f}View == null) {{", "        break missingId;", "      }",
                     f"      {t} {f} = {t}.bind({f}View);"]
        else:
            body += [f"      id = R.id.{i};", f"      {t} {f} = ViewBindings.findChildViewById(rootView, id);",
                     f"      if ({f} == null) {{", "        break missingId;", "      }"]
        body.append("")
        args.append(f)
    cast = "rootView" if root is None else f"({rtype}) rootView"
    ret = f"      return new {name}(" + ", ".join([cast] + args) + ");"
    if any(not inc and i != rid for f, t, i, inc in fields) or any(inc for *_, inc in fields):
        L += ["    int id;", "    missingId: {"] + body + [ret, "    }",
              "    String missingId = rootView.getResources().getResourceName(id);",
              '    throw new NullPointerException("Missing required view with ID: ".concat(missingId));', "  }", "}"]
    else:
        L += [l[2:] if l.startswith("  ") else l for l in body] + [ret[2:], "  }", "}"]
    d = os.path.join(OUT, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, name + ".java"), "w", encoding="utf-8").write("\n".join(L) + "\n")
    return None


def available(fq):
    """a class the build has: the platform's, a source in the build (not left out) or an AAR's"""
    if fq.startswith(("android.", "java.")):
        return True
    parts = fq.split(".")
    k = next((j for j, p in enumerate(parts) if p[:1].isupper()), len(parts) - 1)
    pkg, top = parts[:k], parts[k]
    d = os.path.join(OUT, *pkg)
    if os.path.exists(os.path.join(d, top + ".java")) or os.path.exists(os.path.join(d, top + ".kt")):
        return True
    if os.path.isdir(d):
        for f in os.listdir(d):
            if f.endswith(".kt") and re.search(r"\b(?:class|object|interface)\s+" + top + r"\b",
                                               open(os.path.join(d, f), encoding="utf-8", errors="replace").read()):
                return True
    return os.path.exists(os.path.join(os.path.dirname(OUT), "classes", *pkg, "$".join(parts[k:]) + ".class"))


def defined(pkg, name):
    rel = os.path.join(*pkg.split("."), name)
    return os.path.exists(os.path.join(SRC, rel + ".java")) or os.path.exists(os.path.join(SRC, rel + ".kt"))


def styleable_aliases(used):
    n = 0
    for root, _, files in os.walk(OUT):
        if "R.java" not in files:
            continue
        p = os.path.join(root, "R.java")
        s = open(p, encoding="utf-8").read()
        m = re.search(r"public static final class styleable \{", s)
        if not m:
            continue
        depth, end = 1, m.end()
        while depth and end < len(s):
            depth += {"{": 1, "}": -1}.get(s[end], 0)
            end += 1
        end -= 1  # the class's closing brace
        block = s[m.end():end]
        have = set(re.findall(r"\b(?:int|int\[\])\s+(\w+)\s*=", block))
        arrays = set(re.findall(r"int\[\]\s+(\w+)\s*=", block))
        add = []
        for u in sorted(used - have):
            hits = [a for a in arrays if a + "_" + u in have]
            if len(hits) == 1:
                add.append(f"    public static final int {u} = {hits[0]}_{u};")
        if add:
            s = s[:end].rstrip(" ") + "\n".join(add) + "\n  " + s[end:]
            open(p, "w", encoding="utf-8").write(s)
            n += len(add)
    return n


def main():
    man = open(os.path.join(BASE, "src/main/AndroidManifest.xml"), encoding="utf-8").read()
    app_pkg = re.search(r'package="([^"]+)"', man).group(1)
    todo, used = [], set()
    for p in sources():
        s = open(p, encoding="utf-8", errors="replace").read()
        for m in re.finditer(r"^\s*import\s+([\w.]+\.databinding)\.(\w+Binding)\b", s, re.M):
            todo.append((m.group(1), m.group(2), None))
        used.update(re.findall(r"\bstyleable\.(\w+)", s))
    done, made, missing, skipped = set(), 0, set(), {}
    while todo:
        pkg, name, layout = todo.pop()
        if (pkg, name) in done or defined(pkg, name):
            continue
        done.add((pkg, name))
        layout = layout or snake(name[:-len("Binding")])
        if not os.path.exists(os.path.join(LAYOUTS, layout + ".xml")):
            missing.add(layout)
            continue
        gone = generate(pkg, name, layout, app_pkg, todo)
        if gone:
            skipped[name] = gone
        else:
            made += 1
    if missing:
        log("warning: no layout for", ", ".join(sorted(missing)))
    for name, gone in sorted(skipped.items()):
        log(f"{name} not generated: its layout names {', '.join(gone)}, which the build leaves out")
    n = styleable_aliases(used)
    log(f"{made} binding classes generated, {n} styleable index aliases")


main()
