#!/usr/bin/env python3
"""Finds the files of src/main/java that compile, and writes the others into the left-out list.

Usage, from the project root: python3 tools/left-out.py [--out build-excludes.txt] [--keep-list] [--rounds N]
  1. static pass: a file that imports a project class that no file defines is left out, and so is every
     file that names (by import or, in its own package, by simple name) a file that is left out;
  2. compile pass: `mvn compile` on the rest; each file with a compile error is left out, the static
     propagation runs again, and so on until the build passes.
--keep-list starts from the current list (a file on it stays out) instead of from every file.
The list gets one group a reason: the missing import, the left-out file it needs, or its first error.
"""
import argparse, collections, os, re, subprocess, sys

SRC = "src/main/java"
ap = argparse.ArgumentParser()
ap.add_argument("--out", default="build-excludes.txt")
ap.add_argument("--build-dir", default=os.path.abspath("target-leftout"))
ap.add_argument("--keep-list", action="store_true")
ap.add_argument("--rounds", type=int, default=30)
args = ap.parse_args()

files, pkg_of, decls = {}, {}, collections.defaultdict(set)  # decls: fq name -> files
decl = re.compile(r'^(?:(?:public|private|protected|internal|static|final|abstract|open|data|sealed|inner|enum|'
                  r'annotation|value|inline|companion|expect|actual|const|override|suspend|fun|@\w+(?:\([^)]*\))?)\s+)*'
                  r'(?:class|interface|object|enum|@interface|typealias|fun|val|var)\s+(?:<(?:[^<>]|<[^<>]*>)*>\s*)?(?:[\w.]+(?:<[^>]*>)?\??\.)?`?([A-Za-z_]\w*)', re.M)
for dp, _, fn in os.walk(SRC):
    for f in fn:
        if f.endswith((".kt", ".java")):
            p = os.path.relpath(os.path.join(dp, f), SRC)
            s = open(os.path.join(SRC, p), encoding="utf-8", errors="replace").read()
            files[p] = s
            m = re.search(r"^\s*package\s+([\w.]+)", s, re.M)
            pkg_of[p] = m.group(1) if m else ""
            decls[pkg_of[p] + "." + f.rsplit(".", 1)[0]].add(p)
            if f.endswith(".kt"):  # top-level declarations of a Kotlin file (unindented)
                for m in decl.finditer(s):
                    if "private" not in m.group(0).split():  # a private top-level declaration is its file's own
                        decls[pkg_of[p] + "." + m.group(1)].add(p)
for dp, _, fn in os.walk("stubs"):  # stand-ins for outside code: always in the build
    for f in fn:
        if f.endswith((".kt", ".java")):
            m = re.search(r"^\s*package\s+([\w.]+)", open(os.path.join(dp, f), encoding="utf-8", errors="replace").read(), re.M)
            decls[(m.group(1) if m else "") + "." + f.rsplit(".", 1)[0]].add("stubs/" + os.path.relpath(os.path.join(dp, f), "stubs"))
by_pkg = collections.defaultdict(dict)  # pkg -> simple name -> files
for fq, ps in decls.items():
    pk, _, n = fq.rpartition(".")
    by_pkg[pk].setdefault(n, set()).update(ps)
EXT = ("android.", "androidx.", "java.", "javax.", "kotlin.", "kotlinx.", "org.json", "com.google.", "org.greenrobot",
       "com.bumptech", "dalvik.", "org.jetbrains", "org.intellij", "org.xmlpull", "org.w3c", "org.xml", "com.facebook",
       "com.alibaba.android.arouter", "com.alibaba.android.vlayout", "com.android.billingclient", "com.appsflyer", "com.tencent.imsdk", "com.tencent.matrix",
       "com.tencent.wcdb", "com.yalantis", "pub.devrel", "com.android.installreferrer", "okhttp3", "okio", "org.apache.http", "org.junit", "org.robolectric")
R_RE = re.compile(r"\.R(\.\w+)*$")


def generated_binding(i):  # tools/gen-bindings.py writes these at build time from src/main/res/layout
    m = re.match(r"[\w.]+\.databinding\.(\w+)Binding$", i)
    return bool(m) and os.path.exists(os.path.join("src/main/res/layout", re.sub(r"(?<=[a-z0-9])([A-Z])", r"_\1", m.group(1)).lower() + ".xml"))

deps, missing = {}, {}
for p, s in files.items():
    d, miss = set(), None
    for m in re.finditer(r"^\s*import\s+(?:static\s+)?([\w.]+)(\.\*)?", s, re.M):
        i, star = m.group(1), m.group(2)
        if star:
            if i in by_pkg:
                toks = set(re.findall(r"\b[A-Z]\w*", s))
                for n, ps in by_pkg[i].items():
                    if n in toks:
                        d |= ps
            continue
        parts = i.split(".")
        hit = None
        for k in range(len(parts), 1, -1):
            if ".".join(parts[:k]) in decls:
                hit = decls[".".join(parts[:k])]; break
        if hit:
            d |= hit
        elif not i.startswith(EXT) and not generated_binding(i) and not R_RE.search(i) and not i.endswith(".R") and miss is None:
            miss = i
    toks = set(re.findall(r"\b[A-Za-z_]\w*", re.sub(r'//[^\n]*|/\*.*?\*/', ' ', re.sub(r'"(?:\\.|[^"\\\n])*"', '""', s), flags=re.S)))  # names in strings and comments are no use
    for n, ps in by_pkg.get(pkg_of[p], {}).items():
        if n in toks:
            d |= ps
    d.discard(p)
    deps[p] = d
    if miss:
        missing[p] = miss
rdeps = collections.defaultdict(set)
for p, d in deps.items():
    for q in d:
        rdeps[q].add(p)

reason, kept = {}, set()
if os.path.exists(args.out):  # a "# copy of <library>" group stays (the real library is used instead), as does
    # a "# held out: <why>" group (it compiles, but names by string a class that is out, and fails at run time)
    group = ""
    for l in open(args.out, encoding="utf-8"):
        if l.startswith("# "):
            group = l[2:].strip()
        l = l.split("#", 1)[0].strip()
        if l in files and group.startswith(("copy of ", "held out: ")):
            reason[l] = group
        elif l in files and args.keep_list:
            kept.add(l)
for p, i in missing.items():
    reason.setdefault(p, "imports " + i + " (no file defines it)")


def propagate():
    work = list(reason)
    while work:
        q = work.pop()
        for p in rdeps[q]:
            if p not in reason:
                reason[p] = "needs " + q
                work.append(p)


def write():
    groups = collections.defaultdict(list)
    for p, r in reason.items():
        key = r if r.startswith(("imports ", "copy of ")) else ("needs a left-out file" if r.startswith("needs ") else r)
        groups[key].append(p)
    with open(args.out, "w", encoding="utf-8") as f:
        f.write("# Left-out list: files of src/main/java that the build leaves out for now, one group a reason.\n"
                "# Written by tools/left-out.py (see its header); every other file under src/main/java is compiled.\n")
        for key in sorted(groups, key=lambda k: (not k.startswith("copy of "), -len(groups[k]), k)):
            f.write(f"\n# {key}\n")
            for p in sorted(groups[key]):
                f.write(p + "\n")


def propagate_kept():  # a kept file that nothing static keeps out is out for a compile error
    propagate()
    for p in kept - set(reason):
        reason[p] = "does not compile yet (missing members, or calls in another form)"
    propagate()


ERR_KT = re.compile(r"^\[ERROR\] (?:e: )?file://(\S+?\.(?:kt|java)):\d+:\d+ (.*)$")
ERR_JAVA = re.compile(r"^\[ERROR\] (/\S+?\.java):\[\d+,\d+\] (.*)$")
propagate_kept()
for rnd in range(args.rounds):
    write()
    print(f"round {rnd}: {len(files) - len(reason)} in, {len(reason)} out", flush=True)
    env = dict(os.environ, BUILD_EXCLUDES=os.path.abspath(args.out))
    r = subprocess.run(["mvn", "-B", "-o", "compile", "-Dbuild.dir=" + args.build_dir], capture_output=True, text=True, env=env)
    bad = {}
    for l in r.stdout.splitlines():
        m = ERR_KT.match(l) or ERR_JAVA.match(l) or re.match(r"^(?:\[ERROR\] )?File being compiled: (\S+?\.kt)()", l)
        if m:
            path = os.path.realpath(m.group(1))
            rel = os.path.relpath(path, os.path.realpath(SRC))
            if rel in files and rel not in reason and rel not in bad:
                bad[rel] = "error: " + re.sub(r"'[^']*'", "'…'", m.group(2))[:90]
    if r.returncode == 0:
        print("build passes"); break
    if not bad:
        print(r.stdout[-3000:]); sys.exit("build fails with no error mapped to a source file")
    reason.update({p: "does not compile yet (missing members, or calls in another form)" for p in bad})
    propagate()
write()
