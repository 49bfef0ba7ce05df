// Stand-in for emojicon's EmojiconsData (io.github.rockerhieu.emojicon), which no registry serves: one
// cell of an emoji grid: its emoji and its cell type.
package io.github.rockerhieu.emojicon;

import io.github.rockerhieu.emojicon.emoji.Emojicon;

public class EmojiconsData {
    public Emojicon emojicon;
    public int type;
}
