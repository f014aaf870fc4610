#!/bin/sh
# Called by the pom before compiling: unpacks the AARs that Maven copied to target/aar, puts their
# classes on the class paths (target/classes), and links the app's resources with theirs using
# Debian's aapt into target/resources.ap_, writing an R class for each library. The app's own R is
# the committed src/main/java/com/example/medcuida/pro/R.java, whose ids res/values/public.xml pins.
set -e
cd target/aar
res=
pkgs=
for aar in *.aar; do
  d=${aar%.aar}
  rm -rf "$d"
  unzip -q "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d ../classes
  done
  if [ -d "$d/res" ]; then
    res="$res -S aar/$d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
  fi
done
# What aapt1 rejects in these AARs' res: <id name=…/>, format= on android: attrs in a
# declare-styleable, and @id/ to an id that no file declares.
find . -path '*/res/*' -name '*.xml' | xargs sed -i -e 's/<id name=/<item type="id" name=/' \
  -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' -e 's/"@id\//"@+id\//g'
cd ..
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay --non-constant-id -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res $res \
  -J generated-sources/r --custom-package androidx.core --extra-packages "${pkgs#:}" -F resources.ap_
