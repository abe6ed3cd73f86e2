#!/usr/bin/env bash
# Called by exec-maven-plugin (phase generate-sources): the Android resource step of the build.
#   $1 = project basedir, $2 = project build directory (target), $3 = framework-res.apk for aapt -I
# Input : target/aars/*.aar       main AARs (compile/runtime scope), copied by maven-dependency-plugin
#         target/test-aars/*.aar  test-scope AARs (androidx.test:monitor ... brought by Robolectric)
# Output: target/aar/<name>/                 each AAR unzipped
#         target/classes/                    classes.jar + libs/*.jar of every main AAR, extracted
#         target/test-classes/               classes of every test AAR, extracted
#         target/generated-sources/aapt/     R.java for the app package and every library package
#         target/aapt/resources.ap_          compiled resources (resources.arsc, binary XML, manifest)
set -euo pipefail
base=$1; out=$2; framework=$3
gen="$out/generated-sources/aapt"; apkdir="$out/aapt"; exploded="$out/aar"
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "framework-res.apk not found: $framework" >&2; exit 1; }
mkdir -p "$gen" "$apkdir" "$exploded" "$out/classes" "$out/test-classes"

# extract_classes <exploded-aar-dir> <classes-dir>
extract_classes() {
  local jar
  for jar in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  return 0
}

# AAR resources are written for aapt2; rewrite the few constructs that aapt (v1) rejects:
#  - <id name="x"/>                      -> <item type="id" name="x"/>
#  - <attr format="f" name="android:x"/> -> <attr name="android:x"/>  (format on a framework attr = redefinition)
#  - "@id/x" in XML files outside values*  -> "@+id/x"  (aapt v1 cannot forward-reference an id declared later)
aapt1_compat() {
  local f
  for f in "$1"/res/*/*.xml; do
    case "$f" in */res/values*/*) continue ;; esac
    sed -i -e 's#"@id/#"@+id/#g' "$f"
  done
  for f in "$1"/res/values*/*.xml; do
    [ -f "$f" ] || continue
    sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      "$f"
  done
}

res_args=(-S "$base/src/main/res")   # app resources first: the first -S wins on conflicts
pkgs=()
shopt -s nullglob
for aar in "$out"/aars/*.aar; do
  name=$(basename "$aar" .aar); d="$exploded/$name"
  rm -rf "$d"; unzip -qo "$aar" -d "$d"
  extract_classes "$d" "$out/classes"
  aapt1_compat "$d"
  has_res=false
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then has_res=true; res_args+=(-S "$d/res"); fi
  # library code reads <its package>.R at run time: generate it for every AAR with resources or a non-empty R.txt
  if $has_res || [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
for aar in "$out"/test-aars/*.aar; do
  name=$(basename "$aar" .aar); d="$exploded/test.$name"
  rm -rf "$d"; unzip -qo "$aar" -d "$d"
  extract_classes "$d" "$out/test-classes"
done
# the files of package unnamed use R without an import: they get an R of their own, with the same ids
pkgs+=(unnamed)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" \
  "${res_args[@]}" \
  --extra-packages "$extra" \
  -J "$gen" \
  -F "$apkdir/resources.ap_"
