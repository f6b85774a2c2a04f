#!/usr/bin/env bash
# Run by Maven in generate-sources (pom.xml): unpacks each AAR that target/aars.txt lists,
# puts its classes in target/classes, and has Debian's aapt make R for the app and for every
# library package, and target/resources.ap_, the binary resources that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
rm -rf target/aars target/generated-sources/r
mkdir -p target/aars target/generated-sources/r target/classes
res=(-S src/main/res)
packages=()
IFS=: read -ra aars <<< "$(< target/aars.txt)"
for aar in "${aars[@]}"; do
    dir=target/aars/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d target/classes
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt 1 does not know aapt 2's shorthand <id name="..."/>.
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
    --extra-packages "$extra" -J target/generated-sources/r -F target/resources.ap_
