#!/usr/bin/env bash
# Makes R (the app's and each library's) and the resource APK that Robolectric reads, with Debian's
# aapt v1 from src/main/res and the AARs' res/ folders (unpacked by tools/unpack-aars.groovy).
# aapt v1 does not read some newer resource forms; a copy of each library's res/ is rewritten first.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar-res" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

# Material's <macro> values, inlined where @macro/ refers to them.
macros=$(cat "$T"/aar/compile/material/res/values/values.xml 2>/dev/null \
  | perl -ne 'print "$1\t$2\n" if /<macro name="([^"]+)">([^<]*)<\/macro>/')
export MACROS="$macros"

res_args=()
for lib in "$T"/aar/compile/*/; do
  name=$(basename "$lib")
  [ -d "$lib/res" ] || continue
  out="$T/aar-res/$name"
  if [ ! -f "$out/.version" ] || ! cmp -s "$lib/.version" "$out/.version"; then
    rm -rf "$out"; mkdir -p "$out"; cp -r "$lib/res" "$out/res"
    find "$out/res" -name '*.xml' -print0 | xargs -0 perl -0pi -e '
      BEGIN { for (split /\n/, $ENV{MACROS}) { my ($k, $v) = split /\t/; $m{$k} = $v } }
      s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      s{<id name="([^"]+)"\s*></id>}{<item type="id" name="$1"/>}g;
      s{\s*<macro name="[^"]+">[^<]*</macro>}{}g;
      1 while s{\@macro/([\w.]+)}{$m{$1} // "\@macro/$1"}ge;
      s{(<attr name="android:[^"]+")\s+format="[^"]*"}{$1}g;
      s{<attr format="[^"]*" (name="android:[^"]+")}{<attr $1}g;
      s{<attr name="android:lStar"\s*/>}{<attr format="float" name="android_lStar"/>}g;
      s{\s+android:lStar="[^"]*"}{}g;
      s{\@android:color/system_\w+}{#FF808080}g;
      s{<dimen name="([^"]+)">([^<]*%)</dimen>}{<item type="dimen" name="$1">$2</item>}g;
    '
    find "$out/res" -path '*/layout*/*.xml' -o -path '*/menu*/*.xml' -o -path '*/xml*/*.xml' \
      | xargs -r perl -pi -e 's{"\@id/}{"\@+id/}g'
    cp "$lib/.version" "$out/.version"
  fi
  res_args+=(-S "$out/res")
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FW" -J "$T/generated-sources/r" --output-text-symbols "$T" -F "$T/app.ap_"

# Each library's R, from its own R.txt, with the app's final values.
declare -A pkgs
for lib in "$T"/aar/compile/*/; do
  [ -s "$lib/R.txt" ] || continue
  pkg=$(perl -ne 'print $1 and exit if /package="([^"]+)"/' "$lib/AndroidManifest.xml")
  pkgs[$pkg]="${pkgs[$pkg]:-} $lib/R.txt"
done
for pkg in "${!pkgs[@]}"; do
  dir="$T/generated-sources/r/${pkg//.//}"; mkdir -p "$dir"
  # shellcheck disable=SC2086
  awk -v pkg="$pkg" '
    NR == FNR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; next }
    { k = $2 " " $3; if ((k in val) && !(k in seen)) { seen[k] = 1
        body[$2] = body[$2] "    public static " $1 " " $3 " = " val[k] ";\n" } }
    END { print "package " pkg ";\n\npublic final class R {"
          for (t in body) print "  public static final class " t " {\n" body[t] "  }"
          print "}" }' "$T/R.txt" ${pkgs[$pkg]} > "$dir/R.java"
done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.kpopmusic.kpopmusicplayer
PROPS
