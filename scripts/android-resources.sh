#!/usr/bin/env bash
# The Android half of the Maven build (run by exec-maven-plugin at generate-sources):
# unzips each AAR's classes into target/classes, makes the resource table and the R classes
# with Debian's aapt, and tells Robolectric where the manifest and the resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar" "$t/generated-sources/aapt"
mkdir -p "$t/aar" "$t/classes" "$t/generated-sources/aapt" "$t/test-classes/com/android/tools"
res=() packages=()
for aar in "$t"/aars/*.aar; do
  dir="$t/aar/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$dir"
  # META-INF/*.kotlin_module must come along, or top-level Kotlin functions are unresolved.
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes"
  done
  if [ -d "$dir/res" ]; then
    # aapt v1 knows neither android:lStar (API 31) nor the <id name="x"/> shorthand.
    find "$dir/res" -name '*.xml' -exec sed -i -e '/android:lStar/d' \
      -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
# com.myapplication.R and dev.icerock.moko.mvvm.core.R are sources of the app, with fixed ids
# that res/values/public.xml gives the table too.
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'dev.icerock.moko.mvvm.core' | paste -sd:)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I "$framework" -S src/main/res "${res[@]}" -J "$t/generated-sources/aapt" \
  --custom-package com.myapplication --extra-packages "$extra" -F "$t/resources.ap_"
rm -f "$t/generated-sources/aapt/com/myapplication/R.java"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.myapplication
PROPS
