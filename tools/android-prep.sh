#!/bin/bash
# Called by maven-antrun-plugin in generate-sources.  Args: basedir builddir app-package framework-res.apk
# 1) unpack every AAR (copied by dependency:copy-dependencies) into target/aars/<g.a-v>/, patch its res for aapt 1,
#    unzip its classes.jar (+ libs/*.jar) into target/classes so kotlinc, javac and surefire see them
# 2) aapt: app res + all AAR res -> app R.java, R.txt, resources.ap_ (the apk Robolectric loads)
# 3) R.java per library package (own symbols only), ViewBinding classes
set -euo pipefail
BASE=$1; TARGET=$2; PKG=$3; FW=$4
AARFILES=$TARGET/aar-files; AARS=$TARGET/aars; CLASSES=$TARGET/classes
GEN=$TARGET/generated-sources/aapt; OUT=$TARGET/aapt
mkdir -p "$CLASSES" "$OUT"

count=$(ls "$AARFILES"/*.aar | wc -l)
if [ ! -f "$AARS/.stamp" ] || [ "$count" != "$(cat "$AARS/.count" 2>/dev/null)" ] \
   || [ -n "$(find "$AARFILES" -name '*.aar' -newer "$AARS/.stamp")" ]; then
  rm -rf "$AARS"; mkdir -p "$AARS"
  for f in "$AARFILES"/*.aar; do
    d=$AARS/$(basename "$f" .aar); mkdir -p "$d"
    unzip -qq -o "$f" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || true
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qq -o "$j" -d "$CLASSES"; fi
    done
  done
  rm -rf "$CLASSES/module-info.class" "$CLASSES/META-INF/versions" "$CLASSES/META-INF/MANIFEST.MF"
  python3 "$BASE/tools/fix-res.py" "$AARS"/*/res
  echo "$count" > "$AARS/.count"; touch "$AARS/.stamp"
fi

# framework resources newer than Debian's framework-res.apk (API 29): lStar, system_* colors, at their API 35 ids
if [ ! -f "$OUT/android-extras.apk" ]; then
  aapt package -f -x -M "$BASE/tools/android-extras/AndroidManifest.xml" -S "$BASE/tools/android-extras/res" \
    -F "$OUT/android-extras.apk"
fi

# app res: aapt 1 has no 'navigation' resource type -> compile nav graphs as res/xml*, alias R.navigation below
APPRES=$TARGET/app-res; rm -rf "$APPRES"; cp -r "$BASE/src/main/res" "$APPRES"
NAVS=()
for d in "$APPRES"/navigation*; do
  [ -d "$d" ] || continue
  x=$APPRES/xml${d#$APPRES/navigation}; mkdir -p "$x"
  for f in "$d"/*.xml; do NAVS+=("$(basename "$f" .xml)"); mv "$f" "$x/"; done
  rmdir "$d"
done
{ grep -rl '@navigation/' "$APPRES" || true; } | xargs -r sed -i 's#@navigation/#@xml/#g'
python3 "$BASE/tools/fix-res.py" "$APPRES"

ARGS=(-S "$APPRES")            # first -S wins: app over libraries
for d in "$AARS"/*/; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && ARGS+=(-S "${d%/}/res")
done
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")

rm -rf "$GEN" "$OUT/resources.ap_"; mkdir -p "$GEN"
set +e
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" "${ARGS[@]}" "${ASSETS[@]}" \
  -I "$FW" -I "$OUT/android-extras.apk" -J "$GEN" \
  -F "$OUT/resources.ap_" --output-text-symbols "$OUT" 2>&1 \
  | grep -vE 'ResTable_typeSpec entry count inconsistent|beyond type entryCount|larger than entry count|Package not found for resource #0101'
rc=${PIPESTATUS[0]}; set -e
[ "$rc" = 0 ] || { echo "aapt failed ($rc)" >&2; exit 1; }

if [ ${#NAVS[@]} -gt 0 ]; then
  python3 - "$GEN/${PKG//.//}/R.java" "${NAVS[@]}" <<'PY'
import sys
path, names = sys.argv[1], sorted(set(sys.argv[2:]))
src = open(path).read()
alias = '    public static final class navigation {\n' + ''.join(
    f'        public static final int {n} = xml.{n};\n' for n in names) + '    }\n'
i = src.rstrip().rfind('}')
open(path, 'w').write(src[:i] + alias + src[i:])
PY
fi
# library R classes: own symbols only, values from the app table (aapt --extra-packages writes ~120 MB of Java)
python3 "$BASE/tools/gen-lib-r.py" "$OUT/R.txt" "$AARS" "$GEN" "$PKG"
