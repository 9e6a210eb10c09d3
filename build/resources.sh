#!/bin/sh
# Unpacks each AAR's classes into target/classes; aapt makes target/res.apk and the R sources.
set -e
cd target
rm -rf aar r
mkdir -p aar r classes
res= packages=cyou.joiplay.joipad
for f in $(sed -n 's/^[^=]*aar=//p' deps); do
    d=aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -x 'META-INF/*' -d classes; fi
    if [ -d "$d/res" ]; then
        res="$res -S $d/res"
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
    fi
done
sed -i 's/<id name=/<item type="id" name=/' aar/*/res/values*/*.xml
aapt package -m -f --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
    -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J r -F res.apk \
    --extra-packages "$packages"
