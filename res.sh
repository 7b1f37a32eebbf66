#!/usr/bin/env bash
# Run by the pom at generate-sources. Unpacks each AAR that Maven copied into target/aar, puts its
# classes on the class path (target/classes), and has Debian's aapt make R for the app and every
# AAR's package, plus the resource apk (with the assets) that Robolectric reads.
set -euo pipefail
t=$PWD/target
rm -rf "$t/aar-x" "$t/gen"
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/gen"
res=() pkgs=()
for a in "$t"/aar/*.aar; do
    d=$t/aar-x/$(basename "$a" .aar)
    mkdir -p "$d" && unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$j" ]; then unzip -qo "$j" -d "$t/classes"; fi
    done
    if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$t/gen" -F "$t/res.apk"
javac -nowarn -d "$t/classes" $(find "$t/gen" -name R.java)
cat > "$t/test-classes/com/android/tools/test_config.properties" <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/res.apk
android_custom_package=master.mods.baldymapsforminecraft
END
