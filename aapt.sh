#!/bin/sh
# Run by Maven (generate-sources): unpacks the AARs copied to target/aar, puts their classes in
# target/classes, and has aapt make the R classes and the resource apk that Robolectric loads.
# Usage: sh aapt.sh <aapt> <framework-res.apk>
set -e
AAPT=$1
FRAMEWORK=$2
T=target
rm -rf $T/aar-unpacked $T/generated-sources/r
mkdir -p $T/aar-unpacked $T/generated-sources/r $T/classes
RES=""
PACKAGES=""
for aar in $T/aar/*.aar; do
    d=$T/aar-unpacked/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    if [ -f "$d/classes.jar" ]; then
        unzip -qo "$d/classes.jar" -d $T/classes
    fi
    if [ -d "$d/res" ]; then
        # This aapt reads <id name="x"/> only as <item type="id" name="x"/>
        find "$d/res" -path '*values*' -name '*.xml' \
            -exec sed -i 's|<id name="\([^"]*\)"[ ]*/>|<item type="id" name="\1"/>|g' {} +
        RES="$RES -S $d/res"
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
        # androidx.cardview's R is first-commit code, kept as it is
        if [ "$pkg" != androidx.cardview ]; then
            PACKAGES="$PACKAGES:$pkg"
        fi
    fi
done
"$AAPT" package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES \
    -I "$FRAMEWORK" -J $T/generated-sources/r -F $T/resources.ap_ \
    --extra-packages "${PACKAGES#:}"
