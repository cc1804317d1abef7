set -e
npm install
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -types jar aar bundle -retrieve 'target/lib/[artifact]-[revision].[ext]'
C=../node_modules/@capacitor/android/capacitor/src/main
cd target
mkdir -p aar gen classes/com/android/tools
S=
for a in lib/*.aar; do
  d=aar/$(basename $a .aar); unzip -qo $a -d $d
  [ -d $d/res ] && S="$S -S $d/res"
done
# aapt (v1) does not know <id> tags
sed -i 's/<id name=/<item type="id" name=/' aar/*/res/values/values.xml
P=$(grep -ho ' package="[^"]*"' aar/*/AndroidManifest.xml | cut -d'"' -f2 | paste -sd:)
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I lib/android-all-*.jar \
  -S ../src/main/res -S $C/res $S -A ../src/main/assets -A $C/assets -F app.ap_ -J gen \
  --custom-package com.getcapacitor.android --extra-packages $P
CP=classes:$(echo lib/*.jar aar/*/classes.jar | tr ' ' :)
javac -d classes -cp $CP $(find ../src $C/java gen -name '*.java')
echo android_resource_apk=app.ap_ > classes/com/android/tools/test_config.properties
java -cp $CP org.junit.runner.JUnitCore com.ralvonia.bulacan.MainActivityTest
