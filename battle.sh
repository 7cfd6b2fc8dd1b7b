#!/bin/bash
# Starts ixbenor.battle in Debian's Robocode, from a working directory under target/.
# Arguments are passed on to Robocode: ./battle.sh -nodisplay -results FILE
set -e
cd "$(dirname "$0")"
dir=target/robocode
if [ ! -d $dir/config ]; then
	mkdir -p $dir
	cp -r /usr/share/games/robocode/config /usr/share/games/robocode/robots $dir/
fi
mkdir -p $dir/robots/ixbenor
cp target/classes/ixbenor/*.class $dir/robots/ixbenor/
exec java --add-opens=java.base/sun.net.www.protocol.jar=ALL-UNNAMED --add-opens=java.base/java.lang.reflect=ALL-UNNAMED \
	--add-opens=java.desktop/javax.swing.text=ALL-UNNAMED --add-opens=java.desktop/sun.awt=ALL-UNNAMED \
	-DWORKINGDIRECTORY=$dir -cp /usr/share/java/robocode.jar robocode.Robocode -battle "$PWD/ixbenor.battle" "$@"
