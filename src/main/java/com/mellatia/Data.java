package com.mellatia;

import java.util.Arrays;
import java.util.List;

/**
 * Static holder for fixed name data; it has no instance state, and the list is shared by every
 * caller.
 */
public class Data {

    /**
     * Arrays.asList gives a fixed-size list backed by its array: set() works and changes the value
     * every reader sees, but add() or remove() throws UnsupportedOperationException. The field
     * itself is public and not final, so any code can replace the whole list. Entries are
     * capitalized and in alphabetical order, with no nulls. Lookups such as contains() are
     * case-sensitive, so "aaron" does not match "Aaron". Spelling variants such as "Aidan",
     * "Aiden" and "Ayden" are separate entries, so they count as different names. Keep new names
     * in alphabetical order.
     */
    public static List<String> menNamesEng =
            Arrays.asList
                    (
                            "Aaron", "Abel", "Abraham", "Adam", "Adan", "Aden", "Adrian", "Aidan", "Aiden",
                            "Alan",
                            "Albert", "Alberto", "Alec", "Alejandro", "Alex", "Alexander", "Alexis",
                            "Alfredo", "Ali", "Allen", "Amir", "Andre", "Andres", "Andrew", "Andy", "Angel",
                            "Angelo", "Anthony", "Antonio", "Armando", "Arturo", "Asher", "Ashton", "Austin",
                            "Avery",
                            "Axel", "Ayden", "Benjamin", "Bennett", "Blake", "Braden", "Bradley", "Brady", "Braeden", "Brandon", "Braxton", "Brayan", "Brayden", "Brendan", "Brenden", "Brennan", "Brett", "Brian", "Brock",
                            "Brody", "Bryan", "Bryce", "Bryson",
                            "Cade", "Caden", "Caiden", "Caleb", "Calvin", "Camden", "Cameron", "Camron", "Carlos", "Carson", "Carter", "Casey", "Cayden", "Cesar", "Chance", "Charles", "Charlie", "Chase", "Chris", "Christian", "Christopher",
                            "Clayton", "Cody", "Colby", "Cole", "Colin", "Collin", "Colton", "Conner", "Connor", "Cooper", "Corbin", "Corey", "Cristian", "Curtis",
                            "Dakota", "Dallas", "Dalton", "Damian", "Damien", "Daniel", "Danny", "Dante", "Darius", "Darren", "David", "Dawson", "Declan", "Dennis", "Derek", "Derrick", "Devin", "Devon", "Diego", "Dillon", "Dominic", "Dominick", "Donald", "Donovan", "Douglas", "Drake", "Drew", "Dustin", "Dylan",
                            "Easton", "Edgar", "Eduardo", "Edward", "Edwin", "Eli", "Elias", "Elijah", "Emanuel", "Emiliano", "Emilio", "Emmanuel", "Enrique", "Eric", "Erick", "Erik", "Esteban", "Ethan", "Evan", "Ezekiel", "Ezra",
                            "Fabian", "Fernando", "Francisco", "Frank",
                            "Gabriel", "Gael", "Gage", "Garrett", "Gary", "Gavin", "George", "Gerardo", "Giovanni", "Grant", "Grayson", "Gregory", "Griffin", "Gustavo",
                            "Harrison", "Hayden", "Hector", "Henry", "Hudson", "Hugo", "Hunter",
                            "Ian", "Isaac", "Isaiah", "Ismael", "Israel", "Ivan",
                            "Jace", "Jack", "Jackson", "Jacob", "Jaden", "Jaiden", "Jaime", "Jake", "Jakob", "Jalen", "James", "Jared", "Jason", "Javier", "Jaxon", "Jay", "Jayden", "Jaylen", "Jayson", "Jeffrey", "Jeremiah", "Jeremy", "Jerry", "Jesse", "Jesus", "Jimmy", "Joaquin", "Joel", "John", "Johnathan", "Johnny", "Jonah", "Jonas", "Jonathan", "Jordan", "Jorge", "Jose", "Joseph", "Joshua", "Josiah", "Josue", "Juan", "Jude", "Julian", "Julio", "Julius", "Justin",
                            "Kaden", "Kai", "Kaiden", "Kaleb", "Kameron", "Kayden", "Keegan", "Keith", "Kenneth", "Kevin", "Kyle", "Kyler",
                            "Lance", "Landen", "Landon", "Lane", "Leland", "Leo", "Leonardo", "Levi", "Liam", "Lincoln", "Logan", "Lorenzo", "Louis", "Luca", "Lucas", "Luis", "Lukas", "Luke",
                            "Maddox", "Malachi", "Malik", "Manuel", "Marco", "Marcos", "Marcus", "Mario", "Mark", "Martin", "Marvin", "Mason", "Mateo", "Mathew", "Matthew", "Max", "Maxwell", "Micah", "Michael", "Miguel", "Miles", "Mitchell", "Moises", "Morgan", "Myles",
                            "Nathan", "Nathaniel", "Nehemiah", "Nicholas", "Nickolas", "Nicolas", "Noah", "Nolan",
                            "Oliver", "Omar", "Orlando", "Oscar", "Owen",
                            "Pablo", "Parker", "Patrick", "Paul", "Payton", "Pedro", "Peter", "Peyton", "Philip", "Phillip", "Preston",
                            "Quentin", "Quinn",
                            "Rafael", "Ramon", "Randy", "Raul", "Raymond", "Ricardo", "Richard", "Riley", "Robert", "Roberto", "Rodrigo", "Roman", "Ronald", "Ruben", "Ryan", "Ryder", "Rylan",
                            "Samuel", "Santiago", "Saul", "Sawyer", "Scott", "Sean", "Sebastian", "Sergio", "Seth", "Shane", "Shaun", "Shawn", "Simon", "Skyler", "Spencer", "Stephen", "Steven",
                            "Talan", "Tanner", "Taylor", "Theodore", "Thomas", "Timothy", "Tony", "Travis", "Trent", "Trenton", "Trevor", "Trey", "Tristan", "Tristen", "Troy", "Tucker", "Ty", "Tyler", "Tyson",
                            "Victor", "Vincent",
                            "Walter", "Wesley", "William", "Wyatt",
                            "Xander", "Xavier",
                            "Zachary", "Zackary", "Zander", "Zane", "Zion"
                    );
}
