#!/bin/bash
# Android build steps that plain Maven lacks: unpacks the AAR dependencies listed in
# target/aars.txt (classes into target/classes, test-scope ones into target/test-aar-classes),
# runs Debian's aapt for R and the resource table, merges the assets and writes Robolectric's test config.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
t=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
app_package=com.andfrankly.app
extra_packages=com.jalnorio.frankly

rm -rf "$t/assets"
mkdir -p "$t/assets" "$t/aar" "$t/classes" "$t/test-aar-classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res_dirs=()
while IFS=: read -r group artifact type version scope path; do
  path=${path%% *}
  dir=$t/aar/$group/$artifact
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$path" -d "$dir"
  fi
  out=$t/classes
  [ "$scope" = test ] && out=$t/test-aar-classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$out"; fi
  done
  if [ "$scope" != test ]; then
    if [ -d "$dir/assets" ]; then cp -r "$dir/assets/." "$t/assets/"; fi
    # androidx AARs repeat the support library's resources under the same names: their R comes
    # from the support library's resources.
    if [ -d "$dir/res" ] && [[ $group != androidx.* ]]; then res_dirs+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
      extra_packages=$extra_packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    fi
  fi
done < <(sed -n 's/^ *\([^ ]*:aar:[^ ]*\).*/\1/p' "$t/aars.txt")

if [ -d src/main/assets ]; then cp -r src/main/assets/. "$t/assets/"; fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
  -A "$t/assets" -I "$framework" -J "$t/generated-sources/r" --extra-packages "$extra_packages" -F "$t/resources.ap_"

{
  echo "android_merged_manifest=$base/src/main/AndroidManifest.xml"
  echo "android_resource_apk=$t/resources.ap_"
  echo "android_custom_package=$app_package"
  echo "android_merged_assets=$t/assets"
} > "$t/test-classes/com/android/tools/test_config.properties"
