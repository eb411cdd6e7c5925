#!/usr/bin/env bash
# Usage: android-res.sh <app package>   (run from the project dir; Maven's exec plugin does)
# 1) puts every unpacked AAR's classes (classes.jar, libs/*.jar) into target/classes (test AARs: target/test-classes)
# 2) runs aapt over app res + all AAR res -> R.java for app + every library package, and target/android/resources.ap_
# 3) generates the layouts' binding classes (bindings.py)
# 4) writes Robolectric's com/android/tools/test_config.properties
set -euo pipefail
PKG=$1
T=$PWD/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/android" "$T/generated-sources/r"

# unpack each AAR to target/aar/<name>/, then its jars into the class output dir
unpack() { # <dir of .aar files> <class output dir>
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    d="$T/aar/$(basename "$a" .aar)"
    rm -rf "$d"; mkdir -p "$d"
    unzip -qo "$a" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi; done
  done
}
unpack "$T/aars" "$T/classes"
unpack "$T/test-aars" "$T/test-classes"

RES_ARGS=(-S src/main/res)
EXTRA=()
for a in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$a" .aar)"
  [ -d "$d/res" ] || continue
  RES_ARGS+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  EXTRA+=("$p")
done
EXTRA_LIST=$(IFS=:; echo "${EXTRA[*]}")
python3 fix-aar-res.py "$T"/aar/*/res

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${RES_ARGS[@]}" -I "$FRAMEWORK" \
  --extra-packages "$EXTRA_LIST" \
  -J "$T/generated-sources/r" -F "$T/android/resources.ap_"

rm -rf "$T/generated-sources/bindings"
python3 bindings.py "$PKG" src/main/res "$T/generated-sources/bindings" src/main/java stubs

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/android/resources.ap_
android_custom_package=$PKG
PROPS
