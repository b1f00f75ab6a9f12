#!/usr/bin/env bash
# Unpacks the AARs into target/classes, makes R and the resource apk with aapt, writes Robolectric's config.
set -euo pipefail
T=target; C=$T/classes; rm -rf $T/aar $T/r; mkdir -p $T/r $C/com/android/tools
i=0; res=(); pkgs=()
for aar in $(sed -n 's/^.*\\:aar=//p' $T/deps.properties); do
    d=$T/aar/$((i++)); mkdir -p $d; unzip -qo "$aar" -d $d
    for jar in $d/classes.jar $d/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $C; done
    if [ -d $d/res ]; then
        find $d/res -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's/<id name=/<item type="id" name=/g' -e '/<attr [^>]*name="android:/s/ format="[^"]*"//' {} +
        res+=(-S $d/res)
    fi
    pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $T/r -F $T/app.ap_ \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
javac -nowarn -d $C $(find $T/r -name R.java)
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=app.ixvinix.com\n' \
    "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/app.ap_" > $C/com/android/tools/test_config.properties
