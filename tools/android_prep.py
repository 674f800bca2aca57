#!/usr/bin/env python3
"""The Android step that Maven has no plugin for (run by exec-maven-plugin in generate-sources).

It unpacks the library aars (their classes onto the compile or test classpath, their res and assets
for aapt), rewrites the library res that Debian's aapt1 and its API 29 framework can't read, runs aapt
to build the resource table and the R classes (the app's, and each library package whose bytecode
reads its own R), and writes Robolectric's test_config.properties. Arguments are key=value pairs.
When none of its inputs changed since the last run, it does nothing."""
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

args = dict(a.split("=", 1) for a in sys.argv[1:])
out = args["out"]
app_package = args["package"]


def read_list(path):
    text = open(path).read().strip() if os.path.exists(path) else ""
    return [p for p in text.split(os.pathsep) if p]


def files_under(root):
    for base, dirs, names in os.walk(root):
        dirs.sort()
        for name in sorted(names):
            yield os.path.join(base, name)


def fingerprint(aars, test_aars):
    h = hashlib.sha256()
    for item in aars + test_aars + [args["manifest"], args["self"], args.get("extraPackages", "")]:
        h.update(item.encode())
        if os.path.isfile(item):
            h.update(open(item, "rb").read())
    for root in (args["res"], args["assets"]):
        for path in files_under(root):
            h.update(path.encode())
            h.update(open(path, "rb").read())
    return h.hexdigest()


R_REF = re.compile(rb"([A-Za-z0-9_/]+)/R\$[a-z]+")


def unpack(aar, classes_dir, r_packages):
    name = os.path.basename(aar)[:-4]
    dest = os.path.join(out, "aars", name)
    if os.path.exists(dest):  # same artifactId and version in another group (play core-1.9.0 beside androidx core-1.9.0)
        dest = os.path.join(out, "aars", os.path.basename(os.path.dirname(os.path.dirname(os.path.dirname(aar)))) + "." + name)
    with zipfile.ZipFile(aar) as z:
        z.extractall(dest)
    jars = [os.path.join(dest, "classes.jar")]
    libs = os.path.join(dest, "libs")
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
    for jar in jars:
        if not os.path.exists(jar):
            continue
        with zipfile.ZipFile(jar) as z:
            for entry in z.namelist():
                if entry.endswith(".class"):
                    for m in R_REF.finditer(z.read(entry)):
                        r_packages.add(m.group(1).decode().replace("/", "."))
            z.extractall(classes_dir)
    return dest


def public_framework_attrs():
    dump = subprocess.run([args["aapt"], "dump", "resources", args["framework"]],
                          capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/(\w+): flags=0x40000000", dump))


def fix_values(text, macros, known):
    text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"<id name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
    text = re.sub(r"\s*<macro name=\"[^\"]+\">[^<]*</macro>", "", text)
    text = re.sub(r"<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", r'<item name="\1" type="dimen">\2</item>', text)

    def styleable_attr(m):
        attr = m.group(0)
        name = re.search(r"name=\"android:(\w+)\"", attr).group(1)
        if name in known:
            return re.sub(r"\s*format=\"[^\"]*\"", "", attr)
        return '<attr name="android_%s" format="reference|color|dimension|boolean|integer|float|string"/>' % name

    text = re.sub(r"<attr [^>]*name=\"android:\w+\"[^>]*/>", styleable_attr, text)
    text = re.sub(r"\s*<item name=\"android:(\w+)\"[^>]*>[^<]*</item>",
                  lambda m: m.group(0) if m.group(1) in known else "", text)
    return text


def fix_res(res, known):
    macros = {}
    for path in files_under(res):
        if path.endswith(".xml") and os.sep + "values" in path:
            for name, value in re.findall(r"<macro name=\"([^\"]+)\">([^<]*)</macro>", open(path).read()):
                macros[name] = value.strip()
    for d in os.listdir(res):
        m = re.search(r"-v(\d+)$", d)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(os.path.join(res, d))
    for path in files_under(res):
        if not path.endswith(".xml"):
            continue
        text = open(path, encoding="utf-8").read()
        fixed = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
        if os.path.basename(os.path.dirname(path)).startswith("values"):
            fixed = fix_values(fixed, macros, known)
        else:
            fixed = fixed.replace('"@id/', '"@+id/')
            fixed = re.sub(r"\s+android:(\w+)=\"[^\"]*\"",
                           lambda m: m.group(0) if m.group(1) in known else "", fixed)
        if fixed != text:
            open(path, "w", encoding="utf-8").write(fixed)


COUNTRY_NAMES = r"""
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

public class CountryNames {
    public static void main(String[] args) throws Exception {
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String iso : Locale.getISOCountries()) {
            String name = new Locale("", iso).getDisplayCountry(Locale.ENGLISH);
            name = name.replace("&", "&amp;").replace("<", "&lt;").replace("'", "\\'").replace("\"", "\\\"");
            xml.append("    <string name=\"country_").append(iso.toLowerCase(Locale.ROOT)).append("\">").append(name).append("</string>\n");
        }
        Files.writeString(Path.of(args[0]), xml.append("</resources>\n"));
    }
}
"""


def main():
    aars, test_aars = read_list(args["aars"]), read_list(args["testAars"])
    stamp = os.path.join(out, "fingerprint")
    digest = fingerprint(aars, test_aars)
    if os.path.exists(stamp) and open(stamp).read() == digest and os.path.isdir(args["gen"]):
        print("android_prep: inputs unchanged, skipped")
        return
    shutil.rmtree(os.path.join(out, "aars"), ignore_errors=True)
    shutil.rmtree(args["gen"], ignore_errors=True)
    assets = os.path.join(out, "assets")
    shutil.rmtree(assets, ignore_errors=True)
    os.makedirs(args["gen"])
    os.makedirs(assets)
    known = public_framework_attrs()
    r_packages, res_dirs = set(), [args["res"]]
    for aar, classes in [(a, args["classes"]) for a in aars] + [(a, args["testClasses"]) for a in test_aars]:
        dest = unpack(aar, classes, r_packages)
        if os.path.isdir(os.path.join(dest, "assets")):
            shutil.copytree(os.path.join(dest, "assets"), assets, dirs_exist_ok=True)
        res = os.path.join(dest, "res")
        if aar in aars and os.path.isdir(res) and os.listdir(res):
            fix_res(res, known)
            res_dirs.append(res)
    if os.path.isdir(args["assets"]):
        shutil.copytree(args["assets"], assets, dirs_exist_ok=True)
    # Country names (country_<iso>, which CountryUtils looks up) from the JDK's locale data; the app's
    # own res comes first on aapt's list, so its names win
    countries = os.path.join(out, "countries")
    os.makedirs(os.path.join(countries, "values"), exist_ok=True)
    open(os.path.join(out, "CountryNames.java"), "w").write(COUNTRY_NAMES)
    subprocess.run(["java", os.path.join(out, "CountryNames.java"), os.path.join(countries, "values", "countries.xml")], check=True)
    res_dirs.append(countries)
    # R for the app's own modules (extraPackages), and for each library package whose bytecode reads it
    r_packages.update(p for p in args.get("extraPackages", "").split(":") if p)
    extra = sorted(p for p in r_packages if p != app_package and p != "android" and not p.startswith("android."))
    command = [args["aapt"], "package", "-f", "-m", "--auto-add-overlay", "-M", args["manifest"],
               "-I", args["framework"], "-A", assets]
    for res in res_dirs:
        command += ["-S", res]
    command += ["-J", args["gen"], "-F", os.path.join(out, "resources.ap_"),
                "--output-text-symbols", out, "--extra-packages", ":".join(extra)]
    open(os.path.join(out, "aapt-command.txt"), "w").write(" ".join(command) + "\n")
    if subprocess.run(command).returncode != 0:
        sys.exit("android_prep: aapt failed")
    os.makedirs(os.path.dirname(args["testConfig"]), exist_ok=True)
    with open(args["testConfig"], "w") as f:
        f.write("android_resource_apk=%s\n" % os.path.abspath(os.path.join(out, "resources.ap_")))
        f.write("android_merged_manifest=%s\n" % os.path.abspath(args["manifest"]))
        f.write("android_merged_assets=%s\n" % os.path.abspath(assets))
        f.write("android_custom_package=%s\n" % app_package)
    open(stamp, "w").write(digest)


main()
