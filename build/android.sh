#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied, puts their classes on the
# compile and test class paths, links the app's and the libraries' resources with aapt (generating R for every
# library package) and writes the config through which Robolectric finds the manifest and resources.
set -euo pipefail
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

unpack() { # aar file, class output
    local d="$T/aar/$(basename "$1" .aar)"
    mkdir -p "$d" && unzip -qo "$1" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
    done
    if [ -d "$d/res" ]; then
        # aapt v1 takes neither the <id name=".."/> shorthand nor attributes newer than its framework.
        find "$d/res" -name '*.xml' -path '*values*' -exec sed -i \
            -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' -e '/android:lStar/d' {} +
    fi
}
for f in "$T"/aar-deps/main/*.aar; do unpack "$f" "$T/classes"; done
for f in "$T"/aar-deps/all/*.aar; do
    if [ ! -f "$T/aar-deps/main/$(basename "$f")" ]; then unpack "$f" "$T/test-classes"; fi
done

res=(-S src/main/res)
pkgs=()
for d in "$T"/aar/*/; do
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -n "$p" ]; then pkgs+=("$p"); fi
done
# The merged manifest: the app's, plus the components (startup initializers, test activities) of the libraries.
python3 - "$T" <<'PY'
import glob, re, sys
t = sys.argv[1]
app = open("src/main/AndroidManifest.xml").read()
parts, meta = [], []
for f in sorted(glob.glob(t + "/aar/*/AndroidManifest.xml")):
    body = re.search(r"<application[^>]*>(.*)</application>", open(f).read(), re.S)
    for m in re.finditer(r"<(activity|receiver|service|provider)\b[^>]*?(?:/>|>.*?</\1>)", body.group(1) if body else "", re.S):
        if "androidx.startup.InitializationProvider" in m.group(0):
            meta += re.findall(r"<meta-data[^>]*/>", m.group(0))
        else:
            parts.append(m.group(0))
if meta:
    parts.append('<provider android:name="androidx.startup.InitializationProvider" android:authorities="se.misavex.app.androidx-startup" android:exported="false">' + "".join(meta) + "</provider>")
open(t + "/AndroidManifest.xml", "w").write(app.replace("</application>", "\n".join(parts) + "\n</application>"))
PY
aapt package -f -m --auto-add-overlay -M "$T/AndroidManifest.xml" -I "$FRAMEWORK" "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$T/generated-sources/r" -F "$T/resources.ap_"
# The project commits some R classes (with fixed ids, kept by res/values/public.xml): no duplicate class.
(cd "$T/generated-sources/r" && find . -name R.java) | while read -r r; do
    if [ -f "src/main/java/$r" ]; then rm "$T/generated-sources/r/$r"; fi
done
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/$T/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
PROPS
