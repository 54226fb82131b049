#!/usr/bin/env python3
"""Android build step run by Maven at generate-sources.

Maven resolves AARs but puts none on a class path: this unpacks each AAR that
maven-dependency-plugin listed (target/aars-main.txt, target/aars-test.txt), puts its classes into
target/classes (test AARs into target/test-classes), and runs Debian's aapt over the app's res and
the AARs' res to write R sources and target/resources.ap_ for Robolectric. It installs aapt and
android-framework-res first when they are missing.
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# Old support-library and android.arch AARs give only classes (BGABanner needs them); their res clash with androidx.
CLASSES_ONLY = re.compile(r"[/\\](com[/\\]android[/\\]support|android[/\\]arch)[/\\]")

target = sys.argv[1]
base = os.path.dirname(target)


def install_tools():
    if shutil.which("aapt") and os.path.exists(FRAMEWORK):
        return
    sudo = [] if os.geteuid() == 0 else ["sudo"]
    env = dict(os.environ, DEBIAN_FRONTEND="noninteractive")
    subprocess.run(sudo + ["apt-get", "update", "-q"], check=True, env=env)
    subprocess.run(sudo + ["apt-get", "install", "-y", "-q", "aapt", "android-framework-res"], check=True, env=env)


def aars(name):
    path = os.path.join(target, name)
    text = open(path).read().strip() if os.path.exists(path) else ""
    return [p for p in text.split(os.pathsep) if p]


def unpack(aar, classes_dir):
    out = os.path.join(target, "aars", os.path.basename(aar)[:-4])
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    jars = [os.path.join(out, "classes.jar")]
    libs = os.path.join(out, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith(".jar")]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes_dir, [n for n in z.namelist() if not n.startswith("META-INF/")])
    return out


def fix_ids(res):
    # aapt v1 rejects the aapt2-only <id name="x"/> that newer AARs carry in values/.
    for folder, _, files in os.walk(res):
        for f in files:
            if f.endswith(".xml"):
                p = os.path.join(folder, f)
                text = open(p, encoding="utf-8").read()
                fixed = re.sub(r"<id name=", '<item type="id" name=', text)
                if fixed != text:
                    open(p, "w", encoding="utf-8").write(fixed)


def main():
    install_tools()
    classes = os.path.join(target, "classes")
    test_classes = os.path.join(target, "test-classes")
    res_dirs, packages = [], []
    for aar in aars("aars-main.txt"):
        out = unpack(aar, classes)
        res = os.path.join(out, "res")
        r_txt = os.path.join(out, "R.txt")
        if CLASSES_ONLY.search(aar) or not os.path.isdir(res):
            continue
        fix_ids(res)
        res_dirs.append(res)
        if os.path.exists(r_txt) and os.path.getsize(r_txt) > 0:
            manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
    for aar in aars("aars-test.txt"):
        unpack(aar, test_classes)

    r_out = os.path.join(target, "generated-sources", "r")
    os.makedirs(r_out, exist_ok=True)
    main_dir = os.path.join(base, "src", "main")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", os.path.join(main_dir, "AndroidManifest.xml"), "-I", FRAMEWORK,
           "-S", os.path.join(main_dir, "res")]
    for res in res_dirs:
        cmd += ["-S", res]
    assets = os.path.join(main_dir, "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    if packages:
        cmd += ["--extra-packages", ":".join(dict.fromkeys(packages))]
    cmd += ["-J", r_out, "-F", os.path.join(target, "resources.ap_")]
    subprocess.run(cmd, check=True)


main()
