#!/usr/bin/env bash
# Run by Maven (generate-sources), after maven-dependency-plugin copied every AAR into target/aar:
# unpacks them, puts their classes on the class path, links the app's resources with the AARs' through Debian's aapt,
# writes an R class for each library package, and tells Robolectric where the resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$(pwd)
out=target
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"

res_args=(-S src/main/res -S stubs/res)
packages=com.github.shadowsocks.core
for aar in "$out"/aar/*.aar; do
  dir="$out/aar-unpacked/$(basename "$aar" .aar)"
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  # Test-only AARs (from Robolectric) go on the test class path alone.
  case "$dir" in *monitor*|*espresso*) classes="$out/test-classes" ;; *) classes="$out/classes" ;; esac
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$classes"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 does not know the <id name="x"/> shorthand that newer AARs use.
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res_args+=(-S "$dir/res")
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
  fi
done

aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" -A src/main/assets \
  -I "$framework" -F "$out/resources.ap_" -m -J "$out/generated-sources/r" --extra-packages "$packages"
# The committed src/main/java/com/hello/android/R.java is the app's R; public.xml pins its ids.
rm -f "$out/generated-sources/r/com/hello/android/R.java"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$base/$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.hello.android
PROPS
