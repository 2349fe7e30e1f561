#!/usr/bin/env bash
# AARs -> target/classes + target/test-classes; aapt v1 -> R.java + resources.ap_; Robolectric test_config.properties
# usage: android-res.sh <basedir> <buildDir> <framework-res.apk>   (exec-maven-plugin, generate-sources)
set -euo pipefail
BASE=$1 OUT=$2 FRAMEWORK=$3
W=$OUT/android
MANIFEST=$BASE/src/main/AndroidManifest.xml
GEN=$OUT/generated-sources/android-r
TRES=$OUT/generated-test-resources/android/com/android/tools

command -v aapt >/dev/null || { echo "android-res.sh: aapt missing (apt-get install aapt android-framework-res)" >&2; exit 1; }
command -v unzip >/dev/null || { echo "android-res.sh: unzip missing (apt-get install unzip)" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "android-res.sh: $FRAMEWORK missing (apt-get install android-framework-res)" >&2; exit 1; }

# rewrite what aapt v1 rejects (AAPT2 accepts) in the unpacked copy of a library's res/
sanitize() {
  local r=$1/res
  [ -d "$r" ] && [ "${ANDROID_RES_SANITIZE:-1}" != 0 ] || return 0
  # 1 <id name="x"/> -> <item type="id" name="x"/>  (lifecycle 2.3+, savedstate 1.1+)
  grep -rlE '<id name=' "$r"/values* 2>/dev/null | xargs -r sed -i -E \
    's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g; s#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' || true
  # 2 <attr format=".." name="android:x"/> -> <attr name="android:x"/>  (constraintlayout 2.x)
  grep -rl 'name="android:' "$r"/values* 2>/dev/null | xargs -r sed -i -E \
    's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g; s#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' || true
  # 3 forward references "@id/x" outside values -> "@+id/x"  (material 1.3+)
  find "$r" -path "$r/values*" -prune -o -name '*.xml' -print | xargs -r grep -l '"@id/' | xargs -r sed -i 's#"@id/#"@+id/#g' || true
  # 4 drop *-v30..*-v99 folders: they use framework resources API 29 lacks (material 1.9+)
  find "$r" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])$' -exec rm -rf {} +
  # 4 <dimen name="x">30%</dimen> -> fraction item (material 1.9+)
  grep -rlE '<dimen name="[^"]+">[0-9.]+%</dimen>' "$r"/values* 2>/dev/null | xargs -r sed -i -E \
    's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' || true
  # 4 inline <macro> / @macro/x (material 1.9+)
  if grep -rq '<macro name=' "$r"/values* 2>/dev/null; then python3 - "$r" <<'PY'
import glob, os, re, sys
files = glob.glob(os.path.join(sys.argv[1], '**', '*.xml'), recursive=True)
macros = {}
for f in files:
    for n, b in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', open(f, encoding='utf-8').read(), re.S):
        macros[n] = b.strip()
sub = lambda s: re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), s)
for _ in range(5):
    macros = {n: sub(b) for n, b in macros.items()}
for f in files:
    t = open(f, encoding='utf-8').read()
    u = sub(re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', t, flags=re.S))
    if u != t:
        open(f, 'w', encoding='utf-8').write(u)
PY
  fi
  # 5 <attr name="android:x"/> unknown to API 29 (android:lStar, core 1.7+): drop; R alias added after aapt
  local v x
  for v in $(grep -rl '<attr name="android:' "$r"/values* 2>/dev/null); do
    for x in $(grep -oE '<attr name="android:[A-Za-z_]+"[[:space:]]*/>' "$v" | sed -E 's/.*android:([A-Za-z_]+)".*/\1/' | sort -u); do
      grep -qx "$x" "$W/framework-attrs.txt" && continue
      sed -i -E "s#<attr name=\"android:$x\"[[:space:]]*/>##g" "$v"
      echo "$x" >> "$1/.dropped-attrs"
    done
  done
}

unpack() {   # $1 = .aar file; prints the folder it was unpacked to
  local f=$1 d
  d=$W/aar/$(basename "$f" .aar)-$(printf %s "$f" | md5sum | cut -c1-8)
  if [ ! -f "$d/.done" ] || [ "$f" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$f" -d "$d"
    sanitize "$d"
    touch "$d/.done"
  fi
  echo "$d"
}

extract_classes() {   # $1 = unpacked AAR, $2 = class output folder
  local j
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$2"
  done
  return 0
}

mkdir -p "$W" "$OUT/classes" "$OUT/test-classes" "$GEN" "$TRES"
# android:attr names of the framework aapt links against
aapt dump resources "$FRAMEWORK" | grep -oE 'android:attr/[A-Za-z_]+' | sed 's#android:attr/##' | sort -u > "$W/framework-attrs.txt"
read_list() { [ -s "$1" ] && tr ':' '\n' < "$1" | sed '/^$/d' || true; }
mapfile -t MAIN_AARS < <(read_list "$W/aars-main.txt")
mapfile -t TEST_AARS < <(read_list "$W/aars-test.txt")

S_ARGS=(-S "$BASE/src/main/res")      # leftmost -S wins: app first, then libraries in Maven's class path order
PKGS=()
rm -rf "$W/assets"; mkdir -p "$W/assets"
for f in "${MAIN_AARS[@]}"; do
  d=$(unpack "$f")
  extract_classes "$d" "$OUT/classes"
  [ -d "$d/res" ] && S_ARGS+=(-S "$d/res")
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$W/assets/"
  # a library with a non-empty R.txt gets its own R class (androidx.appcompat.R, ...)
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS+=("$p")
  fi
done
for f in "${TEST_AARS[@]}"; do
  d=$(unpack "$f")
  extract_classes "$d" "$OUT/test-classes"
done
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$W/assets/"
# stand-in pages for the bundled HTML games that are not in the sources (stubs/assets/<game>/index.html)
[ -d "$BASE/stubs/assets" ] && cp -r "$BASE/stubs/assets/." "$W/assets/"

APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
# own packages whose code uses an R of their own (tools/r-packages.txt, one a line)
[ -f "$BASE/tools/r-packages.txt" ] && mapfile -t -O "${#PKGS[@]}" PKGS < <(sed '/^#/d;/^$/d' "$BASE/tools/r-packages.txt")
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -vx "$APP_PKG" | sort -u | paste -sd: -)

rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${S_ARGS[@]}" -A "$W/assets" \
  -I "$FRAMEWORK" \
  -J "$GEN" -F "$W/resources.ap_" \
  ${EXTRA:+--extra-packages "$EXTRA"}

# R.styleable.Foo_android_x = Foo_x for attrs dropped by sanitize() (library code reads both)
for x in $(cat "$W"/aar/*/.dropped-attrs 2>/dev/null | sort -u); do
  find "$GEN" -name R.java -print0 | xargs -0 -r sed -i -E \
    "s#^([[:space:]]*)public static final int ([A-Za-z0-9_]+)_${x} = ([0-9]+);#&\n\1public static final int \2_android_${x} = \3;#"
done

cp "$MANIFEST" "$W/AndroidManifest.xml"
cat > "$TRES/test_config.properties" <<PROPS
android_merged_manifest=$W/AndroidManifest.xml
android_merged_assets=$W/assets
android_resource_apk=$W/resources.ap_
android_custom_package=$APP_PKG
PROPS
echo "android-res.sh: ${#MAIN_AARS[@]} main AARs, ${#TEST_AARS[@]} test AARs, R for $APP_PKG + $(printf '%s\n' "${PKGS[@]}" | sort -u | wc -l) library packages"
