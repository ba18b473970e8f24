#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin) in generate-sources, with the build folder as its argument.
# Maven copied the AARs into target/aar/main and target/aar/test; their classes are unpacked onto
# the main and test class paths, and Debian's aapt makes R from the app's and the main AARs'
# resources, with the resource apk and the properties Robolectric reads to find it.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
gen=$target/generated-sources/r
testcp=$target/aar-test-classes
rm -rf "$gen" "$target/aar-res"
mkdir -p "$gen" "$target/classes" "$testcp/com/android/tools"
res=(-S "$root/src/main/res")
packages=()
for aar in "$target"/aar/main/*.aar "$target"/aar/test/*.aar; do
    dir=$target/aar-res/$(basename "$aar" .aar)
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    case $aar in
        */main/*) classes=$target/classes ;;
        *) classes=$testcp ;;
    esac
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$classes"; fi
    [ "$classes" = "$target/classes" ] || continue
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$target/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
cat > "$testcp/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
PROPS
