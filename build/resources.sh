#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin copied,
# puts their classes on the class paths, links the app's and the libraries' resources with
# Debian's aapt2, keeps every id of the committed R.java, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_R=src/main/java/com/tordavel/obnonia24/R.java
rm -rf $T/aar $T/aapt $T/generated-sources/r
mkdir -p $T/aar $T/aapt $T/classes $T/test-classes/com/android/tools $T/generated-sources/r

libs=() packages=()
for kind in main test; do
    out=$T/classes; [ $kind = test ] && out=$T/test-classes
    for aar in $T/aars/$kind/*.aar; do
        [ -e "$aar" ] || continue
        [ $kind = test ] && [ -e "$T/aars/main/$(basename "$aar")" ] && continue
        name=$(basename "$aar" .aar)
        dir=$T/aar/$name
        unzip -qo "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $out
        if [ $kind = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            aapt2 compile --dir "$dir/res" -o $T/aapt/$name.zip
            libs+=(-R $T/aapt/$name.zip)
        fi
        if [ $kind = main ] && [ -s "$dir/R.txt" ]; then
            packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
        fi
    done
done

# The committed R.java's ids, pinned so the link gives each resource the value the code holds.
awk '/static final class/ {type=$5} /public static int/ {split($4, kv, "="); sub(";", "", kv[2]);
     print "com.tordavel.obnonia24:" type "/" kv[1] " = " kv[2]}' $APP_R > $T/aapt/stable-ids.txt

aapt2 compile --dir src/main/res -o $T/aapt/app.zip
aapt2 link -I $FRAMEWORK --manifest src/main/AndroidManifest.xml --auto-add-overlay \
    "${libs[@]}" -R $T/aapt/app.zip -A src/main/assets \
    --stable-ids $T/aapt/stable-ids.txt --java $T/generated-sources/r \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    --output-text-symbols $T/aapt/R.txt -o $T/resources.ap_

# A pinned name with no resource is dropped silently: fail on any id that did not keep its value.
missing=0
while read -r line; do
    type=${line#*:}; type=${type%%/*}; name=${line#*/}; name=${name%% *}; id=${line##* }
    if ! grep -qx "int $type $name $id" $T/aapt/R.txt; then
        echo "resource $type/$name is missing or is not $id" >&2; missing=1
    fi
done < $T/aapt/stable-ids.txt
[ $missing = 0 ] || exit 1
rm $T/generated-sources/r/com/tordavel/obnonia24/R.java

cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.tordavel.obnonia24
EOF
