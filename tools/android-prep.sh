#!/bin/bash
# android-prep.sh BASEDIR -- run by Maven (exec-maven-plugin, phase generate-sources) after
# maven-dependency-plugin copied every AAR to target/aars/ (compile scope) and target/aars-test/ (test only).
#  0. unzips each AAR to target/aars/x/<group.artifact-version>/ and makes its res/ digestible for aapt v1
#  1. puts classes.jar + libs/*.jar of each AAR into target/classes (test AARs: target/test-classes),
#     which kotlinc, javac and surefire all have on their class path
#  2. compiles the app's res (staged copy, res/navigation -> res/transition) + every AAR's res with
#     Debian's aapt v1 against framework-res.apk (API 29) -> target/android/resources.ap_ + R.txt;
#     pins the ids of a committed src/main/java/<pkg>/R.java (values/public.xml) and checks them;
#     fails if an R.<type>.<name> of src/main/java names no compiled resource;
#     writes a slim R.java (non-final ids) per library package into target/generated-sources/r
#  4. stages src/main/java less the files named in left-out.txt into target/staged-src (the build's sources)
#  3. writes target/android/test-config/com/android/tools/test_config.properties for Robolectric
# Needs: apt-get install aapt android-framework-res ; python3 ; unzip
set -euo pipefail
B=${1:-.}; cd "$B"; B=$(pwd)
T=$B/target; A=$T/android
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$B/src/main/AndroidManifest.xml
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }
mkdir -p "$T/classes" "$T/test-classes" "$A" "$T/generated-sources/r"

# 0. explode AARs copied by maven-dependency-plugin (target/aars/*.aar -> target/aars/x/<name>/)
for kind in aars aars-test; do
  [ -d "$T/$kind" ] || continue
  for f in "$T/$kind"/*.aar; do
    [ -e "$f" ] || continue
    d=$T/$kind/x/$(basename "$f" .aar)
    if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"; fi
  done
done

# make library res digestible for aapt v1 + framework-res 29 (idempotent, edits target/ only)
LIBRES=(); for d in "$T"/aars/x/*/; do [ -d "$d/res" ] && LIBRES+=("$d/res"); done
python3 "$B/tools/android-res.py" fixres "${LIBRES[@]}"

# 1. classes
for pair in "aars:classes" "aars-test:test-classes"; do
  src=$T/${pair%%:*}/x; dst=$T/${pair##*:}
  [ -d "$src" ] || continue
  for d in "$src"/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$dst"; fi
    done
  done
  rm -f "$dst/module-info.class"
done

# 2. resources
APP_PKG=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
COMMITTED_R=$B/src/main/java/${APP_PKG//.//}/R.java
# stage the app's res: aapt v1 has no 'navigation' type -> res/transition (R ids stay pinned)
APPRES=$A/app-res; rm -rf "$APPRES"; mkdir -p "$APPRES"
if [ -d "$B/src/main/res" ]; then
  cp -r "$B/src/main/res/." "$APPRES/"
  for d in "$APPRES"/navigation*; do [ -d "$d" ] && mv "$d" "$APPRES/transition${d#$APPRES/navigation}"; done
  { grep -rlZ '@navigation/' "$APPRES" || true; } | xargs -0 -r sed -i 's|@navigation/|@transition/|g'
  python3 "$B/tools/android-res.py" fixres "$APPRES"
fi
LIB_S=(); AARDIRS=()
for d in "$T"/aars/x/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  AARDIRS+=("$d")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && LIB_S+=(-S "$d/res")
done
ASSETS=(); [ -d "$B/src/main/assets" ] && ASSETS=(-A "$B/src/main/assets")
run_aapt() {  # $1 = R.java dir, $2 = R.txt dir, rest = extra args
  local j=$1 t=$2; shift 2
  aapt package -f -m --auto-add-overlay --non-constant-id --no-version-vectors \
    -M "$MANIFEST" -S "$APPRES" "${LIB_S[@]}" "${ASSETS[@]}" -I "$FW" \
    -J "$j" --output-text-symbols "$t" "$@" ${AAPT_EXTRA_ARGS:-}
}
if [ -f "$COMMITTED_R" ]; then
  # pass 1 finds the defined symbols; the committed ids are then pinned with values/public.xml
  mkdir -p "$A/pass1"; run_aapt "$A/pass1" "$A/pass1"
  mkdir -p "$APPRES/values"
  python3 "$B/tools/android-res.py" public "$COMMITTED_R" "$A/pass1/R.txt" "$APPRES" "${LIB_S[@]/#-S/}" \
    > "$APPRES/values/zz_committed_r_public.xml"
fi
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
# -S order = overlay priority: app first, then libraries
run_aapt "$T/generated-sources/r" "$A" -F "$A/resources.ap_"
if [ -f "$COMMITTED_R" ]; then
  rm -f "$T/generated-sources/r/${APP_PKG//.//}/R.java"   # keep the committed one
  python3 "$B/tools/android-res.py" check "$COMMITTED_R" "$A/R.txt"
fi
# every R.<type>.<name> that the sources use must name a compiled resource
python3 "$B/tools/android-res.py" used "$A/R.txt" "$B/src/main/java"
# one slim R per library package (symbols from the AAR's R.txt, values from $A/R.txt)
python3 "$B/tools/android-res.py" lib-r "$A/R.txt" "$T/generated-sources/r" "$APP_PKG" "${AARDIRS[@]}"

# 4. sources: src/main/java less the files that left-out.txt names (paths from the project root)
S=$T/staged-src; rm -rf "$S"; mkdir -p "$S"
touch "$B/left-out.txt"
(cd "$B/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' \
  | { grep -vxF -f <(sed -n 's|^src/main/java/||p' "$B/left-out.txt") || true; } | xargs -r cp --parents -t "$S")
echo "android-prep: $(find "$S" -type f | wc -l) source files staged, $(grep -c '^src/' "$B/left-out.txt" || true) left out"

# 3. Robolectric config
C=$A/test-config/com/android/tools; mkdir -p "$C"
cat > "$C/test_config.properties" <<P
android_merged_manifest=$MANIFEST
android_merged_resources=$APPRES
android_merged_assets=$B/src/main/assets
android_resource_apk=$A/resources.ap_
android_custom_package=$APP_PKG
P
echo "android-prep: $(( ${#LIB_S[@]} / 2 )) library res dirs -> $A/resources.ap_"
