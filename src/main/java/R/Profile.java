package R;

/**
 * Until set, the profile holds the youngest age group and female.
 */
public class Profile {
    public int count;
    public int[] answers;

    public AgeGroup ageGroup = AgeGroup.less13;
    public Gender gender = Gender.female;
}
