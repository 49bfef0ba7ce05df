#!/usr/bin/env bash
# Called by the pom (antrun, generate-sources) after dependency:build-classpath wrote target/aar/aars.txt
# (':'-separated AAR files in Maven resolution order). Writes:
#   target/aar/NNN-<name>/                 each AAR exploded (classes.jar, res/, AndroidManifest.xml, R.txt, libs/)
#   target/generated-sources/r/**/R.java   R for the app package + one per AAR package (--extra-packages)
#   target/resources.ap_                   binary resource apk for Robolectric's binary resource mode
#   target/generated-test-resources/robolectric/com/android/tools/test_config.properties
set -euo pipefail
BASE=$1; TARGET=$2; FRAMEWORK=$3
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install -y aapt android-framework-res" >&2; exit 1; }
command -v aapt >/dev/null || { echo "missing aapt: apt-get install -y aapt android-framework-res" >&2; exit 1; }
MANIFEST="$BASE/src/main/AndroidManifest.xml"
pkg_of() { tr '\n' ' ' < "$1" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p'; }
app_pkg=$(pkg_of "$MANIFEST")

res_args=(-S "$BASE/src/main/res")   # left-most -S wins: app, then AARs in resolution order
pkgs=()
rm -rf "$TARGET"/aar/[0-9][0-9][0-9]-*   # stale explosions from an earlier dependency set
i=0
IFS=: read -r -a aars < "$TARGET/aar/aars.txt" || true  # file has no trailing newline
for f in "${aars[@]}"; do
  i=$((i+1)); d="$TARGET/aar/$(printf %03d $i)-$(basename "$f" .aar)"
  rm -rf "$d"; mkdir -p "$d"
  if command -v unzip >/dev/null; then unzip -q -o "$f" -d "$d"; else (cd "$d" && jar xf "$f"); fi
  [ -f "$d/AndroidManifest.xml" ] || continue
  # AGP/aapt2-era values.xml syntax that aapt v1 rejects:
  #  <id name="x"/>                          -> <item type="id" name="x"/>   ("Found tag id where item is expected")
  #  <attr format=".." name="android:x"/>    -> <attr name="android:x"/>     ("Attribute android:x has already been defined")
  if compgen -G "$d/res/values*/*.xml" >/dev/null; then
    sed -i -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' \
           -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
           -e 's/<attr name="\(android:[^"]*\)" format="[^"]*"/<attr name="\1"/g' "$d"/res/values*/*.xml
  fi
  # aapt v1 cannot resolve forward @id/x references to ids created by @+id later/elsewhere (material's
  # time picker layouts): pre-declare every id the library owns, taken from its R.txt
  if [ -d "$d/res" ] && [ -s "$d/R.txt" ] && grep -q '^int id ' "$d/R.txt"; then
    mkdir -p "$d/res/values"
    { cat "$d"/res/values*/*.xml 2>/dev/null | grep -o '<item[^>]*type="id"[^>]*>' | sed -n 's/.*name="\([^"]*\)".*/declared \1/p'  || true
      awk '$1=="int" && $2=="id" {print "rtxt", $3}' "$d/R.txt"; } |
    awk 'BEGIN{print "<resources>"} $1=="declared"{seen[$2]=1} $1=="rtxt" && !seen[$2]++ {print "  <item type=\"id\" name=\"" $2 "\"/>"} END{print "</resources>"}' \
      > "$d/res/values/aar_ids.xml"
  fi
  p=$(pkg_of "$d/AndroidManifest.xml")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  # library bytecode references <its package>.R (not shipped in classes.jar): generate it
  if [ -n "$p" ] && [ "$p" != "$app_pkg" ] && [ -s "$d/R.txt" ]; then pkgs+=("$p"); fi
done
OWN_R_PACKAGES="com.telnono.lib com.telnono.common"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

mkdir -p "$TARGET/tmp"
rm -rf "$TARGET/generated-sources/r"; mkdir -p "$TARGET/generated-sources/r"
set -x
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$MANIFEST" "${res_args[@]}" -A "$BASE/src/main/assets" -I "$FRAMEWORK" \
  -J "$TARGET/generated-sources/r" --output-text-symbols "$TARGET/aar" \
  -F "$TARGET/resources.ap_"
{ set +x; } 2>/dev/null

# each library's R holds the symbols of its own R.txt, with the merged numbers
for d in "$TARGET"/aar/[0-9][0-9][0-9]-*/; do
  [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(pkg_of "$d/AndroidManifest.xml"); [ -n "$p" ] && [ "$p" != "$app_pkg" ] || continue
  out="$TARGET/generated-sources/r/${p//.//}"; mkdir -p "$out"; [ -f "$out/R.java" ] && continue
  awk 'FNR==NR { want[$2" "$3]=1; next } ($2" "$3) in want' "$d/R.txt" "$TARGET/aar/R.txt" |
  awk -v pkg="$p" 'BEGIN { print "package " pkg ";\npublic final class R {"; cur="" }
    { if ($2 != cur) { if (cur != "") print "  }"; print "  public static final class " $2 " {"; cur = $2 }
      if ($1 == "int[]") { v = $0; sub(/^[^{]*/, "", v); print "    public static final int[] " $3 " = " v ";" }
      else print "    public static final int " $3 " = " $4 ";" }
    END { if (cur != "") print "  }"; print "}" }' > "$out/R.java"
done
# the app's own library modules keep their resources in src/main/res: their R is the app's R
app_r="$TARGET/generated-sources/r/${app_pkg//.//}/R.java"
for p in $OWN_R_PACKAGES; do
  out="$TARGET/generated-sources/r/${p//.//}"; mkdir -p "$out"
  sed "s/^package $app_pkg;/package $p;/" "$app_r" > "$out/R.java"
done

cfg="$TARGET/generated-test-resources/robolectric/com/android/tools"
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$TARGET/resources.ap_
android_custom_package=$app_pkg
PROPS
