#!/usr/bin/env bash
# Build step (generate-sources): turns the AARs that Maven copied into class files, R classes and
# the resource apk that Robolectric loads, with Debian's aapt2.
set -euo pipefail
base=$1
t=$base/target
a=$t/android
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf "$a" "$t/generated-sources/r"
mkdir -p "$a/aar" "$a/flat" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"

res=() pkgs=()
for scope in main test; do
  out=$t/classes
  [ "$scope" = test ] && out=$t/test-classes
  for aar in "$t/aars-$scope"/*.aar; do
    [ -f "$aar" ] || continue
    name=$(basename "$aar" .aar)
    d=$a/aar/$name
    unzip -qo "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qo "$j" -d "$out"
    done
    [ "$scope" = main ] || continue
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      aapt2 compile --dir "$d/res" -o "$a/flat/$name.zip"
      res+=(-R "$a/flat/$name.zip")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    # androidx.cardview keeps the R.java that the project commits.
    [ -n "$pkg" ] && [ "$pkg" != androidx.cardview ] && pkgs+=("$pkg")
  done
done

# The committed androidx/cardview/R.java fixes the ids of its resources.
awk '/static final class/ { type = $5 }
     /public static final int [A-Za-z_]+ = [0-9]+;/ && type != "styleable" {
       name = $5; if (type == "style") gsub(/_/, ".", name)
       printf "com.torvitec.ovassistant:%s/%s = 0x%08x\n", type, name, $7 }' \
  "$base/src/main/java/androidx/cardview/R.java" > "$a/stable-ids.txt"

aapt2 compile --dir "$base/src/main/res" -o "$a/flat/app.zip"
aapt2 link -o "$a/resources.apk" -I "$fw" --manifest "$base/src/main/AndroidManifest.xml" \
  --custom-package com.felhr.serialportexample --auto-add-overlay "${res[@]}" -R "$a/flat/app.zip" \
  -A "$base/src/main/assets" --stable-ids "$a/stable-ids.txt" --java "$t/generated-sources/r" \
  --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)" --output-text-symbols "$a/R.txt"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$a/resources.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.felhr.serialportexample
EOF
