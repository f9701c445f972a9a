#!/usr/bin/env python3
"""Copies src/main/java into target/src-main, leaving out the files that stay out of the build.

Usage: python3 tools/sources.py "<patterns>"   (the pom's build.stayOut property: whitespace-separated
fnmatch patterns relative to src/main/java, where * also crosses folders; a pattern that starts with
! brings back into the build the files it matches that other patterns leave out). Unchanged files are
not rewritten, and files that left the tree or joined the stay-out list are removed from the copy.
"""
import fnmatch, os, shutil, sys

SRC, OUT = "src/main/java", "target/src-main"


def main():
    patterns = sys.argv[1].split() if len(sys.argv) > 1 else []
    back = [p[1:] for p in patterns if p.startswith("!")]
    kept = set()
    for folder, _, files in os.walk(SRC):
        for name in files:
            rel = os.path.relpath(os.path.join(folder, name), SRC).replace(os.sep, "/")
            if any(fnmatch.fnmatch(rel, p) for p in patterns) and not any(fnmatch.fnmatch(rel, p) for p in back):
                continue
            kept.add(rel)
            src, dst = os.path.join(SRC, rel), os.path.join(OUT, rel)
            if not os.path.exists(dst) or os.path.getmtime(dst) < os.path.getmtime(src):
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copy2(src, dst)
    for folder, _, files in os.walk(OUT):
        for name in files:
            rel = os.path.relpath(os.path.join(folder, name), OUT).replace(os.sep, "/")
            if rel not in kept:
                os.remove(os.path.join(OUT, rel))
    print("sources: %d files in the build, patterns: %d" % (len(kept), len(patterns)))


if __name__ == "__main__":
    main()
