#!/usr/bin/env bash
# Build step run by Maven (generate-sources): the Android parts Maven can't do.
# - each AAR (copied to target/aar-files by Maven, unpacked to target/aars): classes.jar (and libs/*.jar) into target/classes, res/ into aapt
# - aapt: R.java for the app and every package that reads its own R, and the resource APK Robolectric loads
# - gcc: the JNI stand-ins in stubs/jni into target/native (java.library.path of the runs)
set -eu
base=$(cd "$(dirname "$0")/.." && pwd)
t="$base/target"
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/native"
# the app's res with values/public.xml: the numbers of the first commit's R$ tables kept
rm -rf "$t/res" && cp -r "$base/src/main/res" "$t/res"
java "$base/tools/PublicIds.java" "$base/src/main/java" "$t/res" "$t/res/values/public.xml"
res=(-S "$t/res")
pkgs="com.cy.album:com.cy.albumencryptniubility:com.cy.androidalbumniubility:com.cy.androidview:com.cy.dialog:com.cy.library_media:com.cy.module_camera:com.cy.module_my:com.cy.router:com.cy.seekbarniubility:com.cy.switchbuttonniubility:com.eltetia.ad_tencent:com.eltetia.library_login_share:com.eltetia.library_pay:com.eltetia.library_picture_editor:com.eltetia.module_media_editor:com.eltetia.library_opengl_opencv"
for a in "$t"/aar-files/*.aar; do
  d="$t/aars/$(basename "$a" .aar)"
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -qo "$a" -d "$d"
    # Debian's aapt reads <item type="id"> but not the newer <id> tag
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"( ?/>|></id>)#<item type="id" name="\1"/>#g' {} +
  fi
  [ -f "$d/classes.jar" ] && (cd "$t/classes" && unzip -qo "$d/classes.jar" -x 'META-INF/*' 2>/dev/null || true)
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$t/classes" && unzip -qo "$j" -x 'META-INF/*' 2>/dev/null || true); done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    pkgs="$pkgs:$p"
  fi
done
assets="$base/src/main/assets"
aargs=()
[ -d "$assets" ] && aargs=(-A "$assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" "${res[@]}" "${aargs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
  --extra-packages "$pkgs" -F "$t/resources.ap_"
mkdir -p "$t/classes/com/android/tools"
cat > "$t/classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$assets
android_custom_package=com.cy.albumencryptniubility
P
jh=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
for c in "$base"/stubs/jni/*.c; do
  [ -f "$c" ] || continue
  n=$(basename "$c" .c)
  gcc -shared -fPIC -O2 -I"$jh/include" -I"$jh/include/linux" -o "$t/native/lib$n.so" "$c"
done
