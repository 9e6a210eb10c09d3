#!/bin/sh
# Stand-in for the update server, which can't be had: serves stubs/updates.json on localhost:8080,
# the address of the app's update_url setting.
cd "$(dirname "$0")" && exec python3 -m http.server 8080 --bind 127.0.0.1
