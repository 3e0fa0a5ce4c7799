"""Android build step run by Maven (exec plugin, generate-sources).

Unpacks each AAR (target/aars/{main,test}) onto the class path, patches the AARs' res/ copies so that
Debian's aapt 1 reads them, runs aapt on src/main/res + the libraries' res/ (resources.ap_, R.java
with non-final ids, R.txt), and writes one small R.java per library package from its R.txt with the
app's ids.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

target = sys.argv[1]
base = os.path.dirname(target)
gen = os.path.join(target, "generated-sources", "r")
work = os.path.join(target, "aar-res")
APP = "telrinor.noni.com.telrinor"


def unpack(scope, classes):
    libs = []
    folder = os.path.join(target, "aars", scope)
    for name in sorted(os.listdir(folder)) if os.path.isdir(folder) else []:
        with zipfile.ZipFile(os.path.join(folder, name)) as aar:
            for entry in aar.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    jar_path = os.path.join(work, name + "." + entry.replace("/", "_"))
                    os.makedirs(work, exist_ok=True)
                    with open(jar_path, "wb") as out:
                        out.write(aar.read(entry))
                    with zipfile.ZipFile(jar_path) as jar:
                        for member in jar.namelist():
                            if not member.startswith("META-INF/") or member.endswith(".kotlin_module"):
                                jar.extract(member, classes)
            manifest = aar.read("AndroidManifest.xml").decode()
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            res = os.path.join(work, name, "res")
            for entry in aar.namelist():
                if entry.startswith("res/") and not entry.endswith("/"):
                    aar.extract(entry, os.path.join(work, name))
            symbols = aar.read("R.txt").decode() if "R.txt" in aar.namelist() else ""
            libs.append((name, package, res if os.path.isdir(res) else None, symbols))
    return libs


def patch_values(text, macros):
    text = re.sub(r'<macro name="([^"]+)">([^<]*)</macro>', lambda m: macros.setdefault(m.group(1), m.group(2)) and "", text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    for name in re.findall(r'<dimen name="([^"]+)">-?[\d.]+%</dimen>', text):
        macros["@dimen/" + name] = "@fraction/" + name
    text = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>', r'<item name="\1" type="fraction">\2</item>', text)

    def styleable(m):
        body, seen, out = m.group(2), set(), []
        for attr in re.findall(r'<attr\b[^>]*?(?:/>|>.*?</attr>)', body, re.S):
            name = re.search(r'name="([^"]+)"', attr).group(1)
            if name in seen:
                continue
            seen.add(name)
            if name.startswith("android:"):
                attr = re.sub(r'\s+format="[^"]*"', "", attr)
            if name == "android:lStar":
                attr = '<attr name="android_lStar" format="float"/>'
            out.append(attr)
        return m.group(1) + "\n".join(out) + "</declare-styleable>"
    text = re.sub(r'(<declare-styleable[^>]*[^/>]>)(.*?)</declare-styleable>', styleable, text, flags=re.S)
    return text


def patch_tree(res):
    macros = {}
    files = []
    for folder, _, names in os.walk(res):
        files += [os.path.join(folder, n) for n in names if n.endswith(".xml")]
    for path in files:
        if os.path.basename(os.path.dirname(path)).startswith("values"):
            with open(path, encoding="utf-8") as f:
                text = f.read()
            with open(path, "w", encoding="utf-8") as f:
                f.write(patch_values(text, macros))
    for path in files:
        with open(path, encoding="utf-8") as f:
            text = f.read()
        new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
        new = re.sub(r'@dimen/[\w.]+', lambda m: macros.get(m.group(0), m.group(0)), new)
        new = re.sub(r'\s+android:lStar="[^"]*"', "", new)
        new = re.sub(r'@android:color/system_\w+', "#FF808080", new)
        if "/layout" in path:
            new = re.sub(r'"@id/', '"@+id/', new)
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)


def write_r(package, symbols, ids):
    classes = {}
    for line in symbols.splitlines():
        parts = line.split(" ", 3)
        if len(parts) < 4:
            continue
        kind, rtype, name = parts[0], parts[1], parts[2]
        value = ids.get((rtype, name))
        if value is None:
            continue
        decl = "int[]" if kind == "int[]" else "int"
        classes.setdefault(rtype, []).append(f"    public static {decl} {name} = {value};")
    folder = os.path.join(gen, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write(f"package {package};\n\npublic final class R {{\n")
        for rtype, lines in classes.items():
            f.write(f"  public static final class {rtype} {{\n" + "\n".join(lines) + "\n  }\n")
        f.write("}\n")


shutil.rmtree(work, ignore_errors=True)
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
main_libs = unpack("main", os.path.join(target, "classes"))
unpack("test", os.path.join(target, "test-classes"))
# Dependents first: the left-most -S wins where two libraries define the same resource.
order = ["material", "appcompat-resources", "appcompat"]
main_libs.sort(key=lambda lib: next((i for i, p in enumerate(order) if lib[0].startswith(p + "-")), len(order)))
command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
           "-M", os.path.join(base, "src/main/AndroidManifest.xml"),
           "-I", "/usr/share/android-framework-res/framework-res.apk",
           "-S", os.path.join(base, "src/main/res")]
for name, package, res, symbols in main_libs:
    if res:
        patch_tree(res)
        command += ["-S", res]
if os.path.isdir(os.path.join(base, "src/main/assets")):
    command += ["-A", os.path.join(base, "src/main/assets")]
command += ["-J", gen, "--output-text-symbols", target, "-F", os.path.join(target, "resources.ap_")]
subprocess.run(command, check=True)
ids = {}
with open(os.path.join(target, "R.txt")) as f:
    for line in f:
        kind, rtype, name, value = line.rstrip("\n").split(" ", 3)
        ids[(rtype, name)] = value.replace("{ ", "{").replace(" }", "}") if kind == "int[]" else value
packages = {}
for name, package, res, symbols in main_libs:
    if symbols and package != APP:
        packages[package] = packages.get(package, "") + symbols + "\n"
for package, symbols in packages.items():
    write_r(package, symbols, ids)
