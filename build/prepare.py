#!/usr/bin/env python3
"""Build step run by the pom (generate-sources): puts the AARs' classes on the class path and makes R.

1. Every AAR that maven-dependency-plugin copied to target/aar: its classes.jar and libs/*.jar are
   unpacked into target/classes (kotlinc, javac and surefire all read that folder).
2. Each AAR's res is copied with the few rewrites Debian's aapt v1 (API 29 framework) needs.
3. aapt makes the app's R, every AAR's R and target/resources.ap_ (read by Robolectric).
4. The R sources are compiled by javac into target/classes, except the R classes that
   src/main/java holds itself (those keep their given ids and are built from there).
"""
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
AAR_DIR = os.path.join(TARGET, "aar")
X_DIR = os.path.join(TARGET, "aar-x")
RES_DIR = os.path.join(TARGET, "aar-res")
CLASSES = os.path.join(TARGET, "classes")
R_SRC = os.path.join(TARGET, "generated-sources", "r")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
APP_RES = os.path.join(ROOT, "src", "main", "res")
SRC = os.path.join(ROOT, "src", "main", "java")


def framework_names():
    cache = os.path.join(TARGET, "framework-names.txt")
    if not os.path.exists(cache):
        out = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
        names = set()
        for m in re.finditer(r"spec resource 0x\w+ android:(\w+)/(\S+): flags=0x(\w+)", out):
            if int(m.group(3), 16) & 0x40000000:
                names.add(m.group(1) + "/" + m.group(2))
        with open(cache, "w") as f:
            f.write("\n".join(sorted(names)))
    with open(cache) as f:
        return set(f.read().split())


def unpack_aars():
    aars = sorted(f for f in os.listdir(AAR_DIR) if f.endswith(".aar"))
    stamp = os.path.join(X_DIR, ".stamp")
    key = "\n".join(aars)
    if os.path.exists(stamp) and open(stamp).read() == key and os.path.isdir(CLASSES):
        return aars
    shutil.rmtree(X_DIR, ignore_errors=True)
    # Classes of an AAR that left the pom must not stay on the class path.
    shutil.rmtree(CLASSES, ignore_errors=True)
    stale_r = os.path.join(TARGET, "r-classes.sha256")
    if os.path.exists(stale_r):
        os.remove(stale_r)
    os.makedirs(CLASSES, exist_ok=True)
    for aar in aars:
        dest = os.path.join(X_DIR, aar[:-4])
        with zipfile.ZipFile(os.path.join(AAR_DIR, aar)) as z:
            z.extractall(dest)
        jars = [os.path.join(dest, "classes.jar")]
        libs = os.path.join(dest, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for n in z.namelist():
                        if n.startswith("META-INF/") and not n.startswith("META-INF/services/") \
                                and not n.endswith(".kotlin_module"):
                            continue
                        z.extract(n, CLASSES)
    with open(stamp, "w") as f:
        f.write(key)
    return aars


ATTR_RE = re.compile(r'<attr\s+([^>]*?)name="android:(\w+)"([^>]*?)(/?)>')


def rewrite_values(text, known, local_attrs):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)

    def styleable(block):
        body = block.group(0)

        def attr(m):
            name = m.group(2)
            if "attr/" + name not in known:
                local_attrs.add(name)
                return '<attr name="android_%s"%s>' % (name, m.group(4))
            return '<attr name="android:%s"%s>' % (name, m.group(4))

        return ATTR_RE.sub(attr, body)

    text = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)

    def item(m):
        name = m.group(1)
        return m.group(0) if "attr/" + name in known else ""

    text = re.sub(r'<item\s+name="android:(\w+)"[^>]*>.*?</item>', item, text, flags=re.S)
    text = re.sub(r'<item\s+name="android:(\w+)"[^>]*/>', item, text)
    return text


def copy_res(aars, known):
    packages = []
    res_dirs = []
    shutil.rmtree(RES_DIR, ignore_errors=True)
    local_attrs = set()
    for aar in aars:
        src = os.path.join(X_DIR, aar[:-4])
        rtxt = os.path.join(src, "R.txt")
        manifest = os.path.join(src, "AndroidManifest.xml")
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0 and os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read())
            if m:
                packages.append(m.group(1))
        res = os.path.join(src, "res")
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        dest = os.path.join(RES_DIR, aar[:-4])
        shutil.copytree(res, dest)
        for folder in os.listdir(dest):
            if folder.startswith("layout"):
                # aapt v1 wants an id defined before a layout refers to it: refer with @+id.
                for f in os.listdir(os.path.join(dest, folder)):
                    p = os.path.join(dest, folder, f)
                    with open(p, encoding="utf-8") as fh:
                        text = fh.read()
                    if '"@id/' in text:
                        with open(p, "w", encoding="utf-8") as fh:
                            fh.write(text.replace('"@id/', '"@+id/'))
            if not folder.startswith("values"):
                continue
            for f in os.listdir(os.path.join(dest, folder)):
                p = os.path.join(dest, folder, f)
                with open(p, encoding="utf-8") as fh:
                    text = fh.read()
                new = rewrite_values(text, known, local_attrs)
                if new != text:
                    with open(p, "w", encoding="utf-8") as fh:
                        fh.write(new)
        res_dirs.append(dest)
    if local_attrs:
        extra = os.path.join(RES_DIR, "zz-local-attrs", "values")
        os.makedirs(extra)
        with open(os.path.join(extra, "attrs.xml"), "w") as f:
            f.write("<resources>\n%s</resources>\n" % "".join(
                '  <attr name="android_%s" format="reference|color|dimension|float|integer|string|boolean"/>\n' % a
                for a in sorted(local_attrs)))
        res_dirs.append(os.path.dirname(extra))
    return sorted(set(packages)), res_dirs


def own_r_classes():
    owned = set()
    for d, _, files in os.walk(SRC):
        if "R.java" in files:
            owned.add(os.path.relpath(os.path.join(d, "R.java"), SRC))
    return owned


def source_r_packages():
    """Packages whose R the sources name without an AAR making it: each MR.kt's own package (the
    MR objects read the R beside them) and every package an `import X.R` names."""
    found = set()
    for d, _, files in os.walk(SRC):
        for f in files:
            if not f.endswith((".kt", ".java")):
                continue
            with open(os.path.join(d, f), encoding="utf-8") as fh:
                text = fh.read()
            if f == "MR.kt":
                found.update(re.findall(r"^package ([\w.]+)", text, re.M))
            found.update(re.findall(r"^import ([\w.]+)\.R;?$", text, re.M))
    found.discard("android")
    return found


def main():
    known = framework_names()
    aars = unpack_aars()
    packages, res_dirs = copy_res(aars, known)
    shutil.rmtree(R_SRC, ignore_errors=True)
    os.makedirs(R_SRC)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", MANIFEST, "-I", FRAMEWORK,
           "-J", R_SRC, "-F", os.path.join(TARGET, "resources.ap_")]
    if os.path.isdir(APP_RES):
        cmd += ["-S", APP_RES]
    for d in res_dirs:
        cmd += ["-S", d]
    app_package = re.search(r'package="([^"]+)"', open(MANIFEST).read()).group(1)
    extra = sorted(p for p in set(packages) | source_r_packages() if p != app_package)
    if extra:
        cmd += ["--extra-packages", ":".join(extra)]
    subprocess.run(cmd, check=True)
    for rel in own_r_classes():
        p = os.path.join(R_SRC, rel)
        if os.path.exists(p):
            os.remove(p)
    sources = sorted(os.path.join(d, f) for d, _, fs in os.walk(R_SRC) for f in fs if f.endswith(".java"))
    digest = hashlib.sha256()
    for s in sources:
        with open(s, "rb") as f:
            digest.update(s.encode() + f.read())
    stamp = os.path.join(TARGET, "r-classes.sha256")
    if os.path.exists(stamp) and open(stamp).read() == digest.hexdigest():
        return
    listing = os.path.join(TARGET, "r-sources.txt")
    with open(listing, "w") as f:
        f.write("\n".join(sources))
    subprocess.run(["javac", "-nowarn", "-J-Xmx2g", "-encoding", "UTF-8", "--release", "17",
                    "-d", CLASSES, "@" + listing], check=True)
    with open(stamp, "w") as f:
        f.write(digest.hexdigest())


if __name__ == "__main__":
    sys.exit(main())
