#!/usr/bin/env bash
# Called by maven-antrun-plugin in generate-sources, after dependency:unpack-dependencies
# has unpacked every resolved AAR into target/aars/<artifactId>-<version>/.
#  1. unzips each AAR's classes.jar (+ libs/*.jar) into target/classes, so that
#     kotlinc, javac and surefire all see them (output dir is on every class path);
#  2. runs aapt (Debian's aapt 1) over app res + all AAR res dirs, producing R.java for
#     the app package and for every AAR package that has resources, and the resource APK
#     that Robolectric loads (binary resources mode).
# usage: android-res.sh <basedir> <build-dir>
set -euo pipefail
BASE=$1; OUT=$2
AARS=$OUT/aars
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: apt-get install android-framework-res" >&2; exit 1; }

CLASSES=$OUT/classes; GEN=$OUT/generated-sources/r; APKDIR=$OUT/res-apk
mkdir -p "$CLASSES" "$GEN" "$APKDIR" "$AARS"

res_args=(-S "$BASE/src/main/res")
pkgs=()
for aar in "$OUT"/aar-files/*.aar; do
  d=$AARS/$(basename "$aar" .aar)
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    # AARs are written for aapt2; rewrite the constructs aapt 1 rejects:
    #  <id name="x"/>                        -> <item type="id" name="x"/>
    #  <attr format=".." name="android:x"/>  -> <attr name="android:x"/>  (no re-typing of framework attrs)
    #  "@id/x" used before "@+id/x" in the same layout (aapt 1 is one-pass) -> "@+id/x"
    if [ -d "$d/res" ]; then
      find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e '/name="android:/s# format="[^"]*"##g'
      find "$d/res" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    fi
  fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -x 'META-INF/MANIFEST.MF' -d "$CLASSES"
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
# the app's own library modules (com.common.frame, com.weldevel.mvvmsmart) share the app's resources
pkgs+=(com.common.frame com.weldevel.mvvmsmart)
# the quick-login SDK stand-in (stubs/) names its yd_* resources through its own R
pkgs+=(com.netease.nis.quicklogin)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

set -x
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" \
  "${res_args[@]}" \
  ${extra:+--extra-packages "$extra"} \
  -J "$GEN" \
  -F "$APKDIR/resources.ap_"
