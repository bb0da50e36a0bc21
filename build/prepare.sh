#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts the unpacked AARs' classes on the class path,
# compiles the resources with aapt into R.java and a resource apk that Robolectric reads,
# and builds the native library secure-abi for this machine.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk

# 1. Each AAR is unpacked; its classes (and any jars it bundles) go into target/classes, which both
#    compilers and the tests read.
mkdir -p "$target/classes"
for file in "$target"/aar/*.aar; do
  dir=${file%.aar}
  rm -rf "$dir" && mkdir -p "$dir" && (cd "$dir" && jar xf "$file")
done
for aar in "$target"/aar/*/; do
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && (cd "$target/classes" && jar xf "$jar")
  done
done

# 2. Resources: the app's res/ over the AARs' res/; R for the app and for each library package.
res=(-S "$base/src/main/res")
packages=()
for aar in "$target"/aar/*/; do
  [ -d "$aar/res" ] && res+=(-S "$aar/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && [ -d "$aar/res" ] && packages+=("$pkg")
done
rm -rf "$target/generated-sources/r"
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" -I "$framework" \
  -J "$target/generated-sources/r" --extra-packages "$extra" \
  -F "$target/resources.apk"

# Robolectric finds the compiled resources through this file on the test class path.
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.apk
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.ellevan.secure
PROPS

# 3. The native library that AbiLib loads, built for this machine.
mkdir -p "$target/native"
java_home=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
gcc -shared -fPIC -O2 -I"$java_home/include" -I"$java_home/include/linux" \
  -o "$target/native/libsecure-abi.so" "$base/src/main/cpp/secure-abi.c"

# 4. The openvpn stand-in (stubs/native/openvpn.c) that OpenVpnService runs from the native library folder.
gcc -O2 -o "$target/native/libopenvpn-x.so" "$base/stubs/native/openvpn.c"
