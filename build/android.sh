#!/usr/bin/env bash
# Maven's Android step (generate-sources): unpacks each AAR's classes onto the class path, links
# src/main/res with the AARs' res through Debian's aapt against the framework's resources, writes
# R.java for the app and every library package, and the config Robolectric reads them from.
# Args: build dir, compile class path, test class path.
set -euo pipefail
out=$1 main_cp=$2 test_cp=$3
top=$(cd "$(dirname "$0")/.." && pwd)
work=$out/aar gen=$out/generated-sources/r
rm -rf "$work" "$gen"
mkdir -p "$work" "$gen" "$out/classes" "$out/test-classes/com/android/tools"
res=(-S "$top/src/main/res")
pkgs=com.chad.library:com.huawei.hms.audioeditor.ui

unpack() { # aar, folder its classes go to
  local dir=$work/$(basename "$1" .aar)
  mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qqo "$jar" -d "$2"; fi
  done
  [ -d "$dir/res" ] || return 0
  # aapt1 reads none of these aapt2-only forms: rewrite them in this copy
  find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
    's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
     s/(<attr name="android:[^"]*")\s+format="[^"]*"/$1/g; s/<attr format="[^"]*" (name="android:)/<attr $1/g' {} +
  find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  res+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  fi
}

IFS=: read -ra main <<< "$main_cp"
IFS=: read -ra test <<< "$test_cp"
for f in "${main[@]}"; do
  if [[ $f == *.aar ]]; then unpack "$f" "$out/classes"; fi
done
for f in "${test[@]}"; do
  if [[ $f == *.aar && ":$main_cp:" != *":$f:"* ]]; then unpack "$f" "$out/test-classes"; fi
done

aapt package -f -m --auto-add-overlay --extra-packages "$pkgs" -M "$top/src/main/AndroidManifest.xml" \
  "${res[@]}" -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$out/resources.ap_"
cp "$top/src/main/AndroidManifest.xml" "$out/AndroidManifest.xml"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<CONF
android_resource_apk=$out/resources.ap_
android_merged_manifest=$out/AndroidManifest.xml
android_custom_package=com.brivivia.editvideovoice
CONF
