#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin
# has copied every AAR dependency to target/aar/<groupId>.<artifactId>.aar (test-scope ones to
# target/aar-test/).
#
#  1. unzips each AAR into target/aar-exploded/, and its classes.jar (+ libs/*.jar) into
#     target/classes (compile + test class path)
#     and each test AAR's classes (androidx.test:monitor) into target/test-classes
#  2. runs Debian's aapt over src/main/res + every AAR's res/ to generate R.java for the app
#     package and for every library package (--extra-packages), and packages a resource APK
#  3. writes target/test-classes/com/android/tools/test_config.properties, which Robolectric reads
#     to find the resource APK (with the assets), the manifest and the R package (binary resource mode)
#
# usage: android-prepare.sh <basedir> <builddir> <app-package>
set -euo pipefail

BASEDIR=$(cd "$1" && pwd)
BUILD=$2
APP_PKG=$3
mkdir -p "$BUILD"
BUILD=$(cd "$BUILD" && pwd)

AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets

if ! command -v "$AAPT" >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ]; then
  echo "android-prepare: needs Debian's aapt and $FRAMEWORK_RES" >&2
  echo "android-prepare: run tools/setup.sh (apt-get install -y aapt android-framework-res)" >&2
  exit 1
fi

AAR_DIR=$BUILD/aar
AAR_TEST_DIR=$BUILD/aar-test
CLASSES=$BUILD/classes
TEST_CLASSES=$BUILD/test-classes
GEN=$BUILD/generated-sources/r
OUT=$BUILD/android
mkdir -p "$CLASSES" "$TEST_CLASSES" "$GEN" "$OUT"

# unzip if present (fast), else the JDK's jar tool
extract_jar() { # jar destdir
  if [ -z "${NO_UNZIP:-}" ] && command -v unzip >/dev/null 2>&1; then
    unzip -qo "$1" -d "$2"
  else
    (cd "$2" && jar xf "$1")
  fi
  rm -f "$2/META-INF/MANIFEST.MF"
}

# ---- 1. explode the AARs, copy their classes ---------------------------------
EXPLODED=$BUILD/aar-exploded
explode() { # aar-file-dir destdir-for-classes
  local src=$1 dest=$2 aar name d j
  [ -d "$src" ] || return 0
  for aar in "$src"/*.aar; do
    [ -f "$aar" ] || continue
    name=$(basename "$aar" .aar)
    d=$EXPLODED/$(basename "$src")/$name
    [ -f "$d/.done" ] && [ "$d/.done" -nt "$aar" ] && continue
    rm -rf "$d" && mkdir -p "$d"
    extract_jar "$aar" "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && extract_jar "$j" "$dest"
    done
    touch "$d/.done"
  done
}
explode "$AAR_DIR" "$CLASSES"
explode "$AAR_TEST_DIR" "$TEST_CLASSES"

# ---- 2. aapt ------------------------------------------------------------------
RES_ARGS=()
[ -d "$APP_RES" ] && RES_ARGS+=(-S "$APP_RES")
EXTRA_PKGS=()
for d in "$EXPLODED/aar"/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS+=(-S "$d/res")
  fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && EXTRA_PKGS+=("$p")
  fi
done
# the app's own code also reads R as com.elrotra.framework.R and com.elrotra.model.R
EXTRA_PKGS+=(com.elrotra.framework com.elrotra.model)
EXTRA=$(printf '%s\n' "${EXTRA_PKGS[@]}" | sort -u | paste -sd: -)

ASSET_ARGS=()
[ -d "$APP_ASSETS" ] && ASSET_ARGS+=(-A "$APP_ASSETS")
for d in "$EXPLODED/aar"/*/; do
  d=${d%/}
  if [ -d "$d/assets" ] && [ -n "$(ls -A "$d/assets")" ]; then
    ASSET_ARGS+=(-A "$d/assets")
  fi
done

rm -rf "$GEN" && mkdir -p "$GEN"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  --custom-package "$APP_PKG" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -J "$GEN" \
  -F "$OUT/resources.ap_"

# ---- 3. Robolectric's build-system properties -----------------------------------
# Robolectric 4.18.1 (DefaultManifestFactory) reads only these three keys; assets come from the APK (-A).
mkdir -p "$TEST_CLASSES/com/android/tools"
{
  echo "android_merged_manifest=$MANIFEST"
  echo "android_resource_apk=$OUT/resources.ap_"
  echo "android_custom_package=$APP_PKG"
} > "$TEST_CLASSES/com/android/tools/test_config.properties"

echo "android-prepare: R for $APP_PKG + $(printf '%s\n' "${EXTRA_PKGS[@]}" | sort -u | wc -l) library packages; resource APK $OUT/resources.ap_"
