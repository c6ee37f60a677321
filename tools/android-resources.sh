#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks each AAR dependency (its classes go to the class path,
# its res/ to aapt), links the app's resources with Debian's aapt into R classes and a resource
# apk, and writes Robolectric's test_config.properties.
set -euo pipefail
base=$1 target=$2 framework=$3
cd "$base"
res_args=() packages=(com.jaydenxiao.common)
rm -rf "$target/aar"
mkdir -p "$target/aar" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"
for aar in "$target"/aar-deps/all/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$target/aar/$name"
    unzip -q -o "$aar" -d "$dir"
    # Test-only AARs (Robolectric's) go to the test class path, the app's to its own.
    classes="$target/classes"
    [ -f "$target/aar-deps/main/$name.aar" ] || classes="$target/test-classes"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$classes"
    done
    if [ -f "$target/aar-deps/main/$name.aar" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    "${assets[@]}" -I "$framework" -J "$target/generated-sources/r" -F "$target/battery.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/battery.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.selnora.battery
PROPS
