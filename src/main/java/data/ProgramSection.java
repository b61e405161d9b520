package data;

import java.util.List;

/** A titled list of programs, shown as one section of the explore lists. */
public final class ProgramSection {
    private final String title;
    private final List programs;

    public ProgramSection(String title, List programs) {
        this.title = title;
        this.programs = programs;
    }

    public String getTitle() {
        return title;
    }

    public List getPrograms() {
        return programs;
    }
}
