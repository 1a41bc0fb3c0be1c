package com.mellatia;

import java.util.Arrays;
import java.util.List;

/**
 * Holds fixed name data as static fields, so callers read it straight from the class without
 * creating an instance. The female name list is built with Arrays.asList, so it has a fixed size:
 * calling add, remove or clear on it throws UnsupportedOperationException, while set replaces an
 * entry in place. Because the field is public, static and not final, any class can replace the
 * whole list or overwrite one of its entries, and every other reader sees that change. Code that
 * needs its own edited copy should wrap it first, for example new ArrayList<>(Data.womNamesEng),
 * rather than change the shared list. The list accepts null entries and repeated names, so lookups
 * with contains or indexOf depend on each name appearing once with exact case.
 */
public class Data {

    // English female first names
    public static List<String> womNamesEng = Arrays.asList("Aaliyah", "Abbigail", "Abby", "Abigail", "Addison", "Addyson", "Adeline", "Adriana",
            "Adrianna", "Ainsley", "Alaina", "Alana", "Alanna", "Alayna", "Alejandra", "Alessandra", "Alexa", "Alexandra",
            "Alexandria", "Alexia", "Alexis", "Alice", "Alicia", "Alina", "Alison", "Alissa", "Alivia", "Aliyah", "Allie",
            "Allison", "Allyson", "Alondra", "Alyson", "Alyssa", "Amanda", "Amaya", "Amber", "Amelia", "America", "Amy", "Amya",
            "Ana", "Anahi", "Anastasia", "Anaya", "Andrea", "Angel", "Angela", "Angelica", "Angelina", "Angie", "Anika", "Aniya",
            "Aniyah", "Anna", "Annabelle", "Anne", "Annie", "Annika", "Anya", "April", "Ariana", "Arianna", "Ariel", "Ashlee",
            "Ashley", "Ashlyn", "Ashlynn", "Asia", "Athena", "Aubree", "Aubrey", "Audrey", "Aurora", "Autumn", "Ava", "Avery",
            "Ayla", "Bailey", "Baylee", "Bella", "Bethany", "Bianca", "Breanna", "Brenda", "Brenna", "Briana", "Brianna",
            "Bridget", "Brielle", "Britney", "Brittany", "Brooke", "Brooklyn", "Brooklynn", "Bryanna", "Brynn", "Cadence",
            "Caitlin", "Caitlyn", "Callie", "Cameron", "Camila", "Camille", "Camryn", "Carla", "Carly", "Carmen", "Carolina",
            "Caroline", "Casey", "Cassandra", "Cassidy", "Catherine", "Cecilia", "Celeste", "Charlotte", "Chelsea", "Cheyenne",
            "Chloe", "Christina", "Christine", "Ciara", "Cindy", "Claire", "Clara", "Clarissa", "Claudia", "Cora", "Courtney",
            "Cristina", "Crystal", "Cynthia", "Daisy", "Dakota", "Dana", "Danica", "Daniela", "Daniella", "Danielle", "Dayanara",
            "Delaney", "Denise", "Desiree", "Destiny", "Diamond", "Diana", "Dulce", "Eden", "Elaina", "Eleanor", "Elena",
            "Eliana", "Elisabeth", "Elise", "Eliza", "Elizabeth", "Ella", "Elle", "Ellie", "Emely", "Emerson", "Emilee", "Emilia",
            "Emilie", "Emily", "Emma", "Erica", "Erika", "Erin", "Esmeralda", "Esther", "Estrella", "Eva", "Evelyn", "Faith",
            "Fatima", "Fernanda", "Fiona", "Francesca", "Gabriela", "Gabriella", "Gabrielle", "Genesis", "Genevieve", "Georgia",
            "Gianna", "Giselle", "Gloria", "Grace", "Gracie", "Guadalupe", "Hadley", "Hailee", "Hailey", "Haley", "Halle",
            "Hallie", "Hanna", "Hannah", "Harley", "Harmony", "Hayden", "Haylee", "Hayley", "Haylie", "Hazel", "Heather", "Heaven",
            "Heidi", "Helen", "Holly", "Hope", "Imani", "Iris", "Isabel", "Isabela", "Isabella", "Isabelle", "Itzel", "Ivy", "Izabella",
            "Jacqueline", "Jada", "Jade", "Jaden", "Jadyn", "Jaelyn", "Jaiden", "Jamie", "Jane", "Janelle", "Janiya", "Janiyah",
            "Jasmin", "Jasmine", "Jayda", "Jayden", "Jayla", "Jazmin", "Jazmine", "Jenna", "Jennifer", "Jenny", "Jessica", "Jillian",
            "Jimena", "Joanna", "Jocelyn", "Johanna", "Jordan", "Jordyn", "Joselyn", "Josephine", "Josie", "Julia", "Juliana", "Julianna",
            "Julie", "Julissa", "Kadence", "Kaelyn", "Kailey", "Kailyn", "Kaitlin", "Kaitlyn", "Kaleigh", "Kamryn", "Kara", "Karen",
            "Karina", "Karla", "Kassandra", "Kassidy", "Kate", "Katelyn", "Katelynn", "Katherine", "Kathleen", "Kathryn", "Katie",
            "Katrina", "Kaydence", "Kayla", "Kaylee", "Kayleigh", "Kaylie", "Kaylin", "Keira", "Kelly", "Kelsey", "Kendall", "Kendra",
            "Kennedy", "Kiana", "Kiara", "Kiera", "Kiley", "Kimberly", "Kimora", "Kira", "Kirsten", "Kristen", "Kristina", "Kyla",
            "Kylee", "Kyleigh", "Kylie", "Kyra", "Lacey", "Laila", "Lana", "Laney", "Laura", "Lauren", "Lauryn", "Layla", "Leah", "Leila",
            "Leilani", "Lena", "Leslie", "Lesly", "Lexi", "Lila", "Lilian", "Liliana", "Lillian", "Lilliana", "Lillie", "Lilly", "Lily",
            "Linda", "Lindsay", "Lindsey", "Lizbeth", "Logan", "Lola", "London", "Lucia", "Lucy", "Lydia", "Macie", "Mackenzie", "Macy",
            "Madalyn", "Maddison", "Madeleine", "Madeline", "Madelyn", "Madilyn", "Madison", "Madisyn", "Madyson", "Maggie",
            "Makayla", "Makenna", "Makenzie", "Malia", "Mallory", "Margaret", "Maria", "Mariah", "Mariana", "Marina", "Marisa", "Marisol",
            "Marissa", "Maritza", "Marley", "Mary", "Maya", "Mckenna", "Mckenzie", "Megan", "Meghan", "Melanie", "Melany", "Melissa", "Melody",
            "Mercedes", "Meredith", "Mia", "Michaela", "Michelle", "Mikayla", "Miracle", "Miranda", "Miriam", "Molly", "Monica", "Morgan",
            "Mya", "Nadia", "Nancy", "Naomi", "Natalia", "Natalie", "Nataly", "Natasha", "Nayeli", "Nevaeh", "Nia", "Nicole", "Nina", "Noelle",
            "Nora", "Nyla", "Olivia", "Paige", "Paola", "Paris", "Patricia", "Payton", "Penelope", "Perla", "Peyton", "Phoebe", "Piper",
            "Presley", "Priscilla", "Rachael", "Rachel", "Raegan", "Raven", "Reagan", "Rebecca", "Rebekah", "Reese", "Riley", "Rosa",
            "Rose", "Ruby", "Ruth", "Ryan", "Rylee", "Ryleigh", "Rylie", "Sabrina", "Sadie", "Sage", "Samantha", "Samara", "Sandra",
            "Sara", "Sarah", "Sarai", "Sasha", "Savanna", "Savannah", "Scarlett", "Selena", "Serena", "Serenity", "Shania", "Shannon",
            "Shayla", "Shelby", "Sherlyn", "Sidney", "Sienna", "Sierra", "Skye", "Skylar", "Skyler", "Sofia", "Sophia", "Sophie", "Stella",
            "Stephanie", "Summer", "Sydney", "Talia", "Tania", "Tara", "Taryn", "Tatiana", "Tatum", "Taylor", "Teagan", "Tessa", "Tiana",
            "Tiffany", "Tori", "Trinity", "Valentina", "Valeria", "Valerie", "Vanessa", "Veronica", "Victoria", "Violet", "Vivian", "Viviana",
            "Wendy", "Ximena", "Yasmin", "Yesenia", "Zoe", "Zoey");

}
